// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit;

public final class Bukkit {
	
	private static Server server;
	
	public static Server getServer(){return server;}
	
	/**
	 * Bukkit's setServer throws once a server is set; this stub replaces it, which lets each test
	 * set a fresh one.
	 */
	public static void setServer(Server server){Bukkit.server = server;}
	
	public static void broadcast(String message, String permission){server.broadcast(message, permission);}
}
