// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit.command;

public class Command {
	
	private final String name;
	
	public Command(String name){this.name = name;}
	
	public String getName(){return name;}
}
