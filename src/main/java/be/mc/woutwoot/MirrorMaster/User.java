/*
 * Holds one player's mirror state; only the player comes from the constructor, and a new one
 * starts in mode None and enabled.
 */
package be.mc.woutwoot.MirrorMaster;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

// One player's mirror
public class User {
	
	Player player;
	Block mirrorPoint;
	Material mirrorPointMat;
	boolean mirrorBlockDestroyed;
	Mirroring mirror = Mirroring.None;
	boolean enabled = true;
	
	public User(Player player){
		this.player = player;
	}
}
