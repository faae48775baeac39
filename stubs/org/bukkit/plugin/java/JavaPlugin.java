// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	
	public void onEnable(){}
	
	// Returning false makes the server show the command's usage from plugin.yml
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){return false;}
	
	public Server getServer(){return Bukkit.getServer();}
	
	/**
	 * Named by the simple class name here; Bukkit's plugin logger uses the full class name.
	 */
	public Logger getLogger(){return Logger.getLogger(getClass().getSimpleName());}
}
