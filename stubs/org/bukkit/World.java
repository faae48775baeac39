// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	
	// Every block the world was asked for; all others are air
	private final Map<List<Integer>, Block> blocks = new LinkedHashMap<>();
	
	public Block getBlockAt(int x, int y, int z){
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
	}
	
	public Collection<Block> getBlocks(){return blocks.values();}
}
