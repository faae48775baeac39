// Stand-in for MetricsLite, the mcstats.org metrics client that plug-ins carry in their own package.
// Its server can't be had here and it is an analytics service: this one sends nothing.
package be.mc.woutwoot.MirrorMaster;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {
	
	public MetricsLite(JavaPlugin plugin) throws IOException {}
	
	public void start(){}
}
