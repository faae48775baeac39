// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// Fired before the broken block is removed
public class BlockBreakEvent extends Event {
	
	private final Block block;
	private final Player player;
	
	/**
	 * Unlike Bukkit's event this one has no setCancelled, so a listener cannot stop the break.
	 */
	public BlockBreakEvent(Block block, Player player){
		this.block = block;
		this.player = player;
	}
	
	public Block getBlock(){return block;}
	public Player getPlayer(){return player;}
}
