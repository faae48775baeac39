// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private byte data;
	
	public Block(World world, int x, int y, int z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public int getX(){return x;}
	public int getY(){return y;}
	public int getZ(){return z;}
	public Material getType(){return type;}
	public byte getData(){return data;}
	public void setData(byte data){this.data = data;}
	
	// A new type starts with data 0
	public void setType(Material type){
		this.type = type;
		data = 0;
	}
	
	public Location getLocation(){
		return new Location(world, x, y, z, 0);
	}
	
	// The face whose offset leads from this block to the given one, else null
	public BlockFace getFace(Block block){
		// For the block itself this gives null, while Bukkit answers SELF; Bukkit's faces also
		// include the diagonals.
		for (BlockFace face : BlockFace.values()){
			if (block.x-x == face.modX && block.y-y == face.modY && block.z-z == face.modZ){return face;}
		}
		return null;
	}
	
	// A server drops the block's item here; this world only keeps blocks
	public void breakNaturally(){
		setType(Material.AIR);
	}
}
