// Stand-in for the Bukkit API (no Bukkit jar is served here): only what MirrorMaster and the console host call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	
	private final String name;
	private Location location;
	private GameMode gameMode = GameMode.CREATIVE;
	private final ItemStack itemInHand = new ItemStack();
	private final List<String> messages = new ArrayList<>();
	
	public Player(String name, Location location){
		this.name = name;
		this.location = location.clone();
	}
	
	public String getName(){return name;}
	public Location getLocation(){return location.clone();}
	public World getWorld(){return location.getWorld();}
	public GameMode getGameMode(){return gameMode;}
	public void setGameMode(GameMode gameMode){this.gameMode = gameMode;}
	public ItemStack getItemInHand(){return itemInHand;}
	
	public boolean teleport(Location location){
		this.location = location.clone();
		return true;
	}
	
	// What was sent to the player, oldest first
	public List<String> getMessages(){return messages;}
	
	public void sendMessage(String message){messages.add(message);}
}
