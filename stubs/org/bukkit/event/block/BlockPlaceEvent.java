// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

// Fired once the placed block holds its type and data
public class BlockPlaceEvent extends Event {
	
	private final Block block;
	private final Block blockAgainst;
	private final ItemStack itemInHand;
	private final Player player;
	
	/**
	 * Unlike Bukkit's event this one has no setCancelled or setBuild, so every placement stands.
	 */
	public BlockPlaceEvent(Block block, Block blockAgainst, ItemStack itemInHand, Player player){
		this.block = block;
		this.blockAgainst = blockAgainst;
		this.itemInHand = itemInHand;
		this.player = player;
	}
	
	public Block getBlock(){return block;}
	public Block getBlockAgainst(){return blockAgainst;}
	public ItemStack getItemInHand(){return itemInHand;}
	public Player getPlayer(){return player;}
}
