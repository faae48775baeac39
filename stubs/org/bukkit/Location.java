// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	
	private final World world;
	private double x;
	private double y;
	private double z;
	private final float yaw;
	
	// Yaw 0 faces south (+z), 90 west, 180 north, 270 east
	public Location(World world, double x, double y, double z, float yaw){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
	}
	
	public World getWorld(){return world;}
	public double getX(){return x;}
	public double getY(){return y;}
	public double getZ(){return z;}
	public float getYaw(){return yaw;}
	public void setX(double x){this.x = x;}
	public void setY(double y){this.y = y;}
	public void setZ(double z){this.z = z;}
	
	public Block getBlock(){
		return world.getBlockAt((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z));
	}
	
	@Override
	public Location clone(){
		return new Location(world, x, y, z, yaw);
	}
}
