// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public class Server {
	
	private final PluginManager pluginManager = new PluginManager();
	
	public PluginManager getPluginManager(){return pluginManager;}
	
	// The console holds every permission, so a broadcast always reaches the server's log
	public void broadcast(String message, String permission){
		Logger.getLogger("Minecraft").info(message);
	}
}
