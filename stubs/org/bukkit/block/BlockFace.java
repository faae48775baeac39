// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit.block;

// The offsets of the Bukkit API MirrorMaster was written for: north is -x, east is -z
public enum BlockFace {
	NORTH(-1, 0, 0), EAST(0, 0, -1), SOUTH(1, 0, 0), WEST(0, 0, 1), UP(0, 1, 0), DOWN(0, -1, 0);
	
	final int modX;
	final int modY;
	final int modZ;
	
	BlockFace(int modX, int modY, int modZ){
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}
}
