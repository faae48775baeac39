/*
 * Mirrors each player's block placements and breaks around a per-player mirror point so builds
 * come out symmetric. A player's /mm command puts a glowstone marker in the block under their
 * feet, saving that block's old material, and picks a mode: XMirroring negates the z offset from
 * the point, ZMirroring negates the x offset, and CrossMirroring places all three combinations.
 * The place and break handlers look the player up in the users array and store the event's block,
 * material, data and clicked block in shared fields. The placement, removal and direction helpers
 * then read those fields. Stairs, levers, torches, buttons and slabs get hand-picked data bytes so
 * the copies face the mirrored way, and survival players pay for the extra blocks from the stack
 * in hand.
 */
package be.mc.woutwoot.MirrorMaster;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Arrays;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit plugin main class that is also its own event listener, registered in onEnable.
 */
public class MirrorMaster extends JavaPlugin implements Listener {
	
	/**
	 * Compared in checkForUpdate with the integer read from the remote version file; only a larger
	 * remote number triggers the update notice.
	 */
	int versionNumber = 3;
	
	// Initialize variables
	int userNumber;
	/**
	 * Material groups filled by SetupBlocksList and tested against the placed block by
	 * CheckBlockMaterialLists; each group has its own table of data bytes in onBlockPlace.
	 */
	Material[] stairs;
	Material[] levers;
	Material[] torches;
	Material[] buttons;
	Material[] halfSlabs;
	/**
	 * Per-player state, filled from index 0 by RegisterUser; unused slots stay null, and the array
	 * doubles when every slot holds an enabled user. Indexes returned by GetPlayerNumber are kept
	 * in userNumber.
	 */
	User[] users = new User[250];
	/**
	 * Per-event scratch state: each handler sets userNumber and currentBlock, and placement also
	 * sets materialCopy, dataCopy and touchingBlock, before calling PlaceBlock, RemoveBlock,
	 * LookDirection or the face tests, which read these fields instead of taking parameters.
	 */
	Block currentBlock;
	Block touchingBlock;
	/**
	 * Type and data of the block just placed; PlaceBlock writes them to every mirrored position,
	 * with the data replaced wherever an orientation byte is passed.
	 */
	Material materialCopy;
	byte dataCopy;
	/**
	 * Offsets of the current block from the mirror point in x and z; yDif holds the absolute y,
	 * since mirroring never changes height. Example: point (10, 64, 20) and block (13, 65, 18)
	 * give xDif 3, yDif 65 and zDif -2.
	 */
	int xDif;
	int yDif;
	int zDif;
	Logger logger;
	
	/**
	 * Registers the listener, sets logger before checkForUpdate logs through it, and builds the
	 * material lists before any placement event can test them.
	 */
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		logger = getLogger();
		SetupBlocksList();
		checkForUpdate();
		
		// Start Metrics
		try {
			// An IOException from creating or starting the metrics is swallowed, so enabling goes
			// on either way.
			MetricsLite metrics = new MetricsLite(this);
			metrics.start();
		} catch (IOException e) {}
	}
	
	public void onDisable(){}
	
	/**
	 * Handles /mm; the sender is cast to Player, so the command expects to be run by a player.
	 * Every matched subcommand returns true, while no arguments, an unknown subcommand, a
	 * different command, or "change" without a second argument return false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		
		if (cmd.getName().equalsIgnoreCase("mm")){
			
			// Check if the player is known in the system; if not: register him.
			if (!CheckUser((Player)sender)){
				// Registration has to come before GetPlayerNumber, which expects to find the
				// player before it reaches an empty slot.
				RegisterUser((Player)sender);
			}
			
			// Get the series number of the user in the array
			int nr = GetPlayerNumber((Player)sender);
			
			// The player is read back from the user record, which GetPlayerNumber has just
			// refreshed to this sender.
			if (args.length > 0){
				
				// Initialize variables
				Player player = users[nr].player;
				Location loc = player.getLocation();
				// Lowered by one so the mirror point becomes the block the player stands on rather
				// than the one at their feet.
				loc.setY(loc.getY()-1);
				
				// Teleport to the mirror point
				if (args[0].equals("tp") || args[0].equals("teleport")){
					
					// Without a mirror point the command does nothing but still reports success.
					if (users[nr].mirrorPoint != null){
						Location tp = users[nr].mirrorPoint.getLocation();
						// A block location is its minimum corner, so +1 on y stands the player on
						// top and +0.5 on x and z centres them. Example: a point at (10, 64, 20)
						// teleports to (10.5, 65, 20.5).
						tp.setY(users[nr].mirrorPoint.getY()+1);
						tp.setX(users[nr].mirrorPoint.getX()+0.5);
						tp.setZ(users[nr].mirrorPoint.getZ()+0.5);
						player.teleport(tp);
					}
					
					return true;
					
						} else if (args[0].equals("change") || args[0].equals("ch")){
					
					// Changes only the mode and keeps the existing point and marker; an
					// unrecognised second argument leaves the mode as it was and still returns
					// true.
					if (args.length < 2){return false;}
					
					if (args[1].equals("x") || args[1].equals("mirrorx") || args[1].equals("mx")){
						
						users[nr].mirror = Mirroring.XMirroring;
						
					} if (args[1].equals("z") || args[1].equals("mirrorz") || args[1].equals("mz")){
						
						users[nr].mirror = Mirroring.ZMirroring;
						
					} if (args[1].equals("c") || args[1].equals("mirrorcross") || args[1].equals("cross")){
						
						users[nr].mirror = Mirroring.CrossMirroring;
						
					}
					
					return true;
						
						// Set a mirror point with a mirroring mode
				} else if (args[0].equals("mirrorcross") || args[0].equals("c") || args[0].equals("cross")){	// Cross mirroring
					
					// Place mirroring point
					users[nr].mirrorPoint = loc.getBlock();
					// The old material is saved so stop can put it back in place of the glowstone.
					// A later set command overwrites both mirrorPoint and mirrorPointMat, so only
					// the latest marker is tracked for restoring.
					users[nr].mirrorPointMat = users[nr].mirrorPoint.getType();
					users[nr].mirrorPoint.setType(Material.GLOWSTONE);
					sender.sendMessage("Placed mirror cross! Use '/mm stop' to stop mirroring.");
					users[nr].mirror = Mirroring.CrossMirroring;
					
					return true;
					
				} else if (args[0].equals("mirrorx") || args[0].equals("mx") || args[0].equals("x")){				// X-Axis mirroring
					
					// Place mirroring point
					users[nr].mirrorPoint = loc.getBlock();
					users[nr].mirrorPointMat = users[nr].mirrorPoint.getType();
					users[nr].mirrorPoint.setType(Material.GLOWSTONE);
					sender.sendMessage("Mirroring on x-axis! Use '/mm stop' to stop mirroring.");
					users[nr].mirror = Mirroring.XMirroring;
					return true;
					
				} else if (args[0].equals("mirrorz") || args[0].equals("mz") || args[0].equals("z")){				// Z-Axis mirroring
					
					// Place mirroring point
					users[nr].mirrorPoint = loc.getBlock();
					users[nr].mirrorPointMat = users[nr].mirrorPoint.getType();
					users[nr].mirrorPoint.setType(Material.GLOWSTONE);
					sender.sendMessage("Mirroring on z-axis! Use '/mm stop' to stop mirroring.");
					users[nr].mirror = Mirroring.ZMirroring;
					return true;
					
				} else if (args[0].equals("mirrorstop") || args[0].equals("stop")){					// Stop mirroring
					
					sender.sendMessage("Stopped mirroring!");
					// The saved material goes back only when a point exists and the player has not
					// broken the marker, which CheckRemovedBlock records; the flag is then cleared
					// so the next marker starts fresh.
					if (!users[nr].mirrorBlockDestroyed && users[nr].mirrorPoint != null){users[nr].mirrorPoint.setType(users[nr].mirrorPointMat);}
					users[nr].mirrorBlockDestroyed = false;
					users[nr].mirror = Mirroring.None;
					return true;
					
				}
			} else{
				return false;
			}
		}
		
		return false;
	}
	
	/**
	 * Mirrors a placed block. Only creative and survival are handled, so any other game mode gets
	 * no copies, and with mode None neither switch matches a case.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event){
		
		// Check if user is in the system; if not: register him.
		if (!CheckUser(event.getPlayer())){RegisterUser(event.getPlayer());}
		
		// Check the player's information
		userNumber = GetPlayerNumber(event.getPlayer());
		
		// Get the block he is currently placing
		currentBlock = event.getBlock();
		
		// Get block's material
		materialCopy = event.getBlock().getType();
		
		// Get block's data
		dataCopy = event.getBlock().getData();
		
		// Get the block the player is touching
		touchingBlock = event.getBlockAgainst();
		
		// Creative placement mirrors without touching the inventory; the survival branch below
		// repeats the same tables after charging items.
		if (event.getPlayer().getGameMode() == GameMode.CREATIVE){
			// Place mirror blocks
			switch (users[userNumber].mirror){
			case CrossMirroring:
				
				// Initialize variables
				xDif = currentBlock.getX()-users[userNumber].mirrorPoint.getX();
				// The cross copies go to (x,-z), (-x,z) and (-x,-z) relative to the point.
				// Example: point (10, 64, 20) and block (13, 65, 18) give copies at (13,65,22),
				// (7,65,18) and (7,65,22).
				yDif = currentBlock.getY();
				zDif = currentBlock.getZ()-users[userNumber].mirrorPoint.getZ();
				
				// Stairs
				if (CheckBlockMaterialLists(stairs)){
					
					// Down is true when the block was placed against the underside of the clicked
					// block, which is treated as an upside-down stair. Each copy's byte comes from
					// the player's facing via LookDirection, not from the placed block's own data.
					if (!Down()){																				// Stairs upright
						
						// Check look direction
						switch (LookDirection()){
						// LookDirection returns 4 for a yaw exactly on a quadrant boundary; that
						// matches no case, so no stair copies are placed.
						case 0:																		// 0 = south
							PlaceBlock(xDif, yDif, -zDif, (byte)3);
							PlaceBlock(-xDif, yDif, zDif, (byte)2);
							PlaceBlock(-xDif, yDif, -zDif, (byte)3);
							break;
						case 1:																		// 1 = west
							PlaceBlock(xDif, yDif, -zDif, (byte)1);
							PlaceBlock(-xDif, yDif, zDif, (byte)0);
							PlaceBlock(-xDif, yDif, -zDif, (byte)0);
							break;
						case 2:																		// 2 = north
							PlaceBlock(xDif, yDif, -zDif, (byte)2);
							PlaceBlock(-xDif, yDif, zDif, (byte)3);
							PlaceBlock(-xDif, yDif, -zDif, (byte)2);
							break;
						case 3:																		// 3 = east
							PlaceBlock(xDif, yDif, -zDif, (byte)0);
							PlaceBlock(-xDif, yDif, zDif, (byte)1);
							PlaceBlock(-xDif, yDif, -zDif, (byte)1);
							break;
						}
						// This break leaves the outer mode switch, skipping the rest of the
						// material chain.
						break;
						
					} else {																					// Stairs upside down
						// Each upside-down byte is the upright byte for the same copy and facing
						// plus 4, e.g. 3, 2, 3 for south become 7, 6, 7.
						switch (LookDirection()){
						case 0:																		// 0 = south
							PlaceBlock(xDif, yDif, -zDif, (byte)7);
							PlaceBlock(-xDif, yDif, zDif, (byte)6);
							PlaceBlock(-xDif, yDif, -zDif, (byte)7);
							break;
						case 1:																		// 1 = west
							PlaceBlock(xDif, yDif, -zDif, (byte)5);
							PlaceBlock(-xDif, yDif, zDif, (byte)4);
							PlaceBlock(-xDif, yDif, -zDif, (byte)4);
							break;
						case 2:																		// 2 = north
							PlaceBlock(xDif, yDif, -zDif, (byte)6);
							PlaceBlock(-xDif, yDif, zDif, (byte)7);
							PlaceBlock(-xDif, yDif, -zDif, (byte)6);
							break;
						case 3:																		// 3 = east
							PlaceBlock(xDif, yDif, -zDif, (byte)4);
							PlaceBlock(-xDif, yDif, zDif, (byte)5);
							PlaceBlock(-xDif, yDif, -zDif, (byte)5);
							break;
						}
						break;
					}
					
					// Torches and levers
				} else if (CheckBlockMaterialLists(levers)){
					
					// At most one face test can match, because getFace yields a single face; a
					// lever placed against an underside matches none of them and gets no copies.
					if (Up()){
						PlaceBlock(xDif, yDif, -zDif, (byte)6);
						PlaceBlock(-xDif, yDif, zDif, (byte)6);
						PlaceBlock(-xDif, yDif, -zDif, (byte)6);
					}
					if (East()){
						PlaceBlock(xDif, yDif, -zDif, (byte)3);
						PlaceBlock(-xDif, yDif, zDif, (byte)4);
						PlaceBlock(-xDif, yDif, -zDif, (byte)3);
					}
					if (West()){
						PlaceBlock(xDif, yDif, -zDif, (byte)4);
						PlaceBlock(-xDif, yDif, zDif, (byte)3);
						PlaceBlock(-xDif, yDif, -zDif, (byte)4);
					}
					if (South()){
						PlaceBlock(xDif, yDif, -zDif, (byte)1);
						PlaceBlock(-xDif, yDif, zDif, (byte)2);
						PlaceBlock(-xDif, yDif, -zDif, (byte)2);
					}
					if (North()){
						PlaceBlock(xDif, yDif, -zDif, (byte)2);
						PlaceBlock(-xDif, yDif, zDif, (byte)1);
						PlaceBlock(-xDif, yDif, -zDif, (byte)1);
					}
					break;
					
				} else if (CheckBlockMaterialLists(torches)){
					
					// Torches use the same side bytes as levers; only the Up case differs, 5
					// instead of 6.
					if (Up()){
						PlaceBlock(xDif, yDif, -zDif, (byte)5);
						PlaceBlock(-xDif, yDif, zDif, (byte)5);
						PlaceBlock(-xDif, yDif, -zDif, (byte)5);
					}
					if (East()){
						PlaceBlock(xDif, yDif, -zDif, (byte)3);
						PlaceBlock(-xDif, yDif, zDif, (byte)4);
						PlaceBlock(-xDif, yDif, -zDif, (byte)3);
					}
					if (West()){
						PlaceBlock(xDif, yDif, -zDif, (byte)4);
						PlaceBlock(-xDif, yDif, zDif, (byte)3);
						PlaceBlock(-xDif, yDif, -zDif, (byte)4);
					}
					if (South()){
						PlaceBlock(xDif, yDif, -zDif, (byte)1);
						PlaceBlock(-xDif, yDif, zDif, (byte)2);
						PlaceBlock(-xDif, yDif, -zDif, (byte)2);
					}
					if (North()){
						PlaceBlock(xDif, yDif, -zDif, (byte)2);
						PlaceBlock(-xDif, yDif, zDif, (byte)1);
						PlaceBlock(-xDif, yDif, -zDif, (byte)1);
					}
					break;
					
				} else if (CheckBlockMaterialLists(halfSlabs)){
					
					// Adding 8 to the data places the slab in the upper half of the block
					
					if (Down()){
						// The sum is cast back to byte; e.g. slab data 3 becomes 11 for every
						// copy.
						PlaceBlock(xDif, yDif, -zDif, (byte)(dataCopy+8));
						PlaceBlock(-xDif, yDif, zDif, (byte)(dataCopy+8));
						PlaceBlock(-xDif, yDif, -zDif, (byte)(dataCopy+8));
					} else {
						// Otherwise the copies reuse the placed slab's own data unchanged.
						PlaceBlock(xDif, yDif, -zDif);
						PlaceBlock(-xDif, yDif, zDif);
						PlaceBlock(-xDif, yDif, -zDif);
					}
					break;
					
				} else if (CheckBlockMaterialLists(buttons)){
					
					// Buttons have no Up case, so a button placed on top of a block gets no
					// copies; the side faces use the same bytes as levers.
					if (East()){
						PlaceBlock(xDif, yDif, -zDif, (byte)3);
						PlaceBlock(-xDif, yDif, zDif, (byte)4);
						PlaceBlock(-xDif, yDif, -zDif, (byte)3);
					}
					if (West()){
						PlaceBlock(xDif, yDif, -zDif, (byte)4);
						PlaceBlock(-xDif, yDif, zDif, (byte)3);
						PlaceBlock(-xDif, yDif, -zDif, (byte)4);
					}
					if (South()){
						PlaceBlock(xDif, yDif, -zDif, (byte)1);
						PlaceBlock(-xDif, yDif, zDif, (byte)2);
						PlaceBlock(-xDif, yDif, -zDif, (byte)2);
					}
					if (North()){
						PlaceBlock(xDif, yDif, -zDif, (byte)2);
						PlaceBlock(-xDif, yDif, zDif, (byte)1);
						PlaceBlock(-xDif, yDif, -zDif, (byte)1);
					}
					break;
					
				} else {
					
					// Replicate the original block with its own data
					PlaceBlock(xDif, yDif, -zDif);
					// Any material outside the lists is copied with its own data, so its
					// orientation is not mirrored.
					PlaceBlock(-xDif, yDif, zDif);
					PlaceBlock(-xDif, yDif, -zDif);
				}
				// The x and z cases below compute the same offsets but place a single copy:
				// XMirroring at (x,-z), ZMirroring at (-x,z).
				break;
				
			// Its bytes match the first copy, (x,-z), of the cross tables.
			case XMirroring:
				
				// Initialize variables
				xDif = currentBlock.getX()-users[userNumber].mirrorPoint.getX();
				yDif = currentBlock.getY();
				zDif = currentBlock.getZ()-users[userNumber].mirrorPoint.getZ();
				
				// Stairs
				if (CheckBlockMaterialLists(stairs)){
					
					if (!Down()){																				// Stairs upright
						
						// Check look direction
						switch (LookDirection()){
						case 0:																		// 0 = south
							PlaceBlock(xDif, yDif, -zDif, (byte)3);
							break;
						case 1:																		// 1 = west
							PlaceBlock(xDif, yDif, -zDif, (byte)1);
							break;
						case 2:																		// 2 = north
							PlaceBlock(xDif, yDif, -zDif, (byte)2);
							break;
						case 3:																		// 3 = east
							PlaceBlock(xDif, yDif, -zDif, (byte)0);
							break;
						}
						break;
						
					} else {																					// Stairs upside down
						switch (LookDirection()){
						case 0:																		// 0 = south
							PlaceBlock(xDif, yDif, -zDif, (byte)7);
							break;
						case 1:																		// 1 = west
							PlaceBlock(xDif, yDif, -zDif, (byte)5);
							break;
						case 2:																		// 2 = north
							PlaceBlock(xDif, yDif, -zDif, (byte)6);
							break;
						case 3:																		// 3 = east
							PlaceBlock(xDif, yDif, -zDif, (byte)4);
							break;
						}
						break;
					}
					
					// Torches and levers
				} else if (CheckBlockMaterialLists(levers)){
					
					// East and west give 3 and 4, south and north give 1 and 2.
					if (Up()){PlaceBlock(xDif, yDif, -zDif, (byte)6);}
					if (East()){PlaceBlock(xDif, yDif, -zDif, (byte)3);}
					if (West()){PlaceBlock(xDif, yDif, -zDif, (byte)4);}
					if (South()){PlaceBlock(xDif, yDif, -zDif, (byte)1);}
					if (North()){PlaceBlock(xDif, yDif, -zDif, (byte)2);}
					break;
					
				} else if (CheckBlockMaterialLists(torches)){
					
					if (Up()){PlaceBlock(xDif, yDif, -zDif, (byte)5);}
					if (East()){PlaceBlock(xDif, yDif, -zDif, (byte)3);}
					if (West()){PlaceBlock(xDif, yDif, -zDif, (byte)4);}
					if (South()){PlaceBlock(xDif, yDif, -zDif, (byte)1);}
					if (North()){PlaceBlock(xDif, yDif, -zDif, (byte)2);}
					break;
					
				} else if (CheckBlockMaterialLists(halfSlabs)){
					
					if (Down()){
						PlaceBlock(xDif, yDif, -zDif, (byte)(dataCopy+8));
					} else {
						PlaceBlock(xDif, yDif, -zDif);
					}
					break;
					
				} else if (CheckBlockMaterialLists(buttons)){
					
					if (East()){PlaceBlock(xDif, yDif, -zDif, (byte)3);}
					if (West()){PlaceBlock(xDif, yDif, -zDif, (byte)4);}
					if (South()){PlaceBlock(xDif, yDif, -zDif, (byte)1);}
					if (North()){PlaceBlock(xDif, yDif, -zDif, (byte)2);}
					break;
					
				} else {
					
					// Replicate the original block with its own data
					PlaceBlock(xDif, yDif, -zDif);
				}
				break;
				
			// Its bytes match the second copy, (-x,z), of the cross tables.
			case ZMirroring:
				
				// Initialize variables
				xDif = currentBlock.getX()-users[userNumber].mirrorPoint.getX();
				yDif = currentBlock.getY();
				zDif = currentBlock.getZ()-users[userNumber].mirrorPoint.getZ();
				
				// Stairs
				if (CheckBlockMaterialLists(stairs)){
					
					if (!Down()){																				// Stairs upright
						
						// Check look direction
						switch (LookDirection()){
						case 0:																		// 0 = south
							PlaceBlock(-xDif, yDif, zDif, (byte)2);
							break;
						case 1:																		// 1 = west
							PlaceBlock(-xDif, yDif, zDif, (byte)0);
							break;
						case 2:																		// 2 = north
							PlaceBlock(-xDif, yDif, zDif, (byte)3);
							break;
						case 3:																		// 3 = east
							PlaceBlock(-xDif, yDif, zDif, (byte)1);
							break;
						}
						break;
						
					} else {																					// Stairs upside down
						switch (LookDirection()){
						case 0:																		// 0 = south
							PlaceBlock(-xDif, yDif, zDif, (byte)6);
							break;
						case 1:																		// 1 = west
							PlaceBlock(-xDif, yDif, zDif, (byte)4);
							break;
						case 2:																		// 2 = north
							PlaceBlock(-xDif, yDif, zDif, (byte)7);
							break;
						case 3:																		// 3 = east
							PlaceBlock(-xDif, yDif, zDif, (byte)5);
							break;
						}
						break;
					}
					
					// Torches and levers
				} else if (CheckBlockMaterialLists(levers)){
					
					// Here east gives 4 and west 3, the reverse of the x mode, while south and
					// north give 2 and 1.
					if (Up()){PlaceBlock(-xDif, yDif, zDif, (byte)6);}
					if (East()){PlaceBlock(-xDif, yDif, zDif, (byte)4);}
					if (West()){PlaceBlock(-xDif, yDif, zDif, (byte)3);}
					if (South()){PlaceBlock(-xDif, yDif, zDif, (byte)2);}
					if (North()){PlaceBlock(-xDif, yDif, zDif, (byte)1);}
					break;
					
				} else if (CheckBlockMaterialLists(torches)){
					
					if (Up()){PlaceBlock(-xDif, yDif, zDif, (byte)5);}
					if (East()){PlaceBlock(-xDif, yDif, zDif, (byte)4);}
					if (West()){PlaceBlock(-xDif, yDif, zDif, (byte)3);}
					if (South()){PlaceBlock(-xDif, yDif, zDif, (byte)2);}
					if (North()){PlaceBlock(-xDif, yDif, zDif, (byte)1);}
					break;
					
				} else if (CheckBlockMaterialLists(halfSlabs)){
					
					if (Down()){
						PlaceBlock(-xDif, yDif, zDif, (byte)(dataCopy+8));
					} else {
						PlaceBlock(-xDif, yDif, zDif);
					}
					break;
					
				} else if (CheckBlockMaterialLists(buttons)){
					
					if (East()){PlaceBlock(-xDif, yDif, zDif, (byte)4);}
					if (West()){PlaceBlock(-xDif, yDif, zDif, (byte)3);}
					if (South()){PlaceBlock(-xDif, yDif, zDif, (byte)2);}
					if (North()){PlaceBlock(-xDif, yDif, zDif, (byte)1);}
					break;
					
				} else {
					
					// Replicate the original block with its own data
					PlaceBlock(-xDif, yDif, zDif);
				}
			}
		} else if (event.getPlayer().getGameMode() == GameMode.SURVIVAL){
			// Place mirror blocks
			switch (users[userNumber].mirror){
			// Survival repeats the creative tables exactly, after first taking the extra blocks
			// from the stack in hand.
			case CrossMirroring:
				
				// Initialize variables
				xDif = currentBlock.getX()-users[userNumber].mirrorPoint.getX();
				yDif = currentBlock.getY();
				zDif = currentBlock.getZ()-users[userNumber].mirrorPoint.getZ();
				
				// Check if there are enough blocks
				if (xDif != 0 && zDif != 0){
					// With both offsets nonzero the three copies land on three new spots and cost
					// three items. If either is zero, two copies coincide and one overwrites the
					// original, so one item is charged; e.g. xDif 0, zDif 4 gives z offsets -4, 4
					// and -4. Both zero still charges one. With too few items the method returns,
					// leaving the player's own block placed without copies.
					if (event.getItemInHand().getAmount() < 3){return;}
					else {
						event.getItemInHand().setAmount(event.getItemInHand().getAmount()-3);
					}
				} else {
					if (event.getItemInHand().getAmount() < 1){return;}
					else {
						event.getItemInHand().setAmount(event.getItemInHand().getAmount()-1);
					}
				}
				
				// Stairs
				if (CheckBlockMaterialLists(stairs)){
					
					if (!Down()){																				// Stairs upright
						
						// Check look direction
						switch (LookDirection()){
						case 0:																		// 0 = south
							PlaceBlock(xDif, yDif, -zDif, (byte)3);
							PlaceBlock(-xDif, yDif, zDif, (byte)2);
							PlaceBlock(-xDif, yDif, -zDif, (byte)3);
							break;
						case 1:																		// 1 = west
							PlaceBlock(xDif, yDif, -zDif, (byte)1);
							PlaceBlock(-xDif, yDif, zDif, (byte)0);
							PlaceBlock(-xDif, yDif, -zDif, (byte)0);
							break;
						case 2:																		// 2 = north
							PlaceBlock(xDif, yDif, -zDif, (byte)2);
							PlaceBlock(-xDif, yDif, zDif, (byte)3);
							PlaceBlock(-xDif, yDif, -zDif, (byte)2);
							break;
						case 3:																		// 3 = east
							PlaceBlock(xDif, yDif, -zDif, (byte)0);
							PlaceBlock(-xDif, yDif, zDif, (byte)1);
							PlaceBlock(-xDif, yDif, -zDif, (byte)1);
							break;
						}
						break;
						
					} else {																					// Stairs upside down
						switch (LookDirection()){
						case 0:																		// 0 = south
							PlaceBlock(xDif, yDif, -zDif, (byte)7);
							PlaceBlock(-xDif, yDif, zDif, (byte)6);
							PlaceBlock(-xDif, yDif, -zDif, (byte)7);
							break;
						case 1:																		// 1 = west
							PlaceBlock(xDif, yDif, -zDif, (byte)5);
							PlaceBlock(-xDif, yDif, zDif, (byte)4);
							PlaceBlock(-xDif, yDif, -zDif, (byte)4);
							break;
						case 2:																		// 2 = north
							PlaceBlock(xDif, yDif, -zDif, (byte)6);
							PlaceBlock(-xDif, yDif, zDif, (byte)7);
							PlaceBlock(-xDif, yDif, -zDif, (byte)6);
							break;
						case 3:																		// 3 = east
							PlaceBlock(xDif, yDif, -zDif, (byte)4);
							PlaceBlock(-xDif, yDif, zDif, (byte)5);
							PlaceBlock(-xDif, yDif, -zDif, (byte)5);
							break;
						}
						break;
					}
					
					// Torches and levers
				} else if (CheckBlockMaterialLists(levers)){
					
					if (Up()){
						PlaceBlock(xDif, yDif, -zDif, (byte)6);
						PlaceBlock(-xDif, yDif, zDif, (byte)6);
						PlaceBlock(-xDif, yDif, -zDif, (byte)6);
					}
					if (East()){
						PlaceBlock(xDif, yDif, -zDif, (byte)3);
						PlaceBlock(-xDif, yDif, zDif, (byte)4);
						PlaceBlock(-xDif, yDif, -zDif, (byte)3);
					}
					if (West()){
						PlaceBlock(xDif, yDif, -zDif, (byte)4);
						PlaceBlock(-xDif, yDif, zDif, (byte)3);
						PlaceBlock(-xDif, yDif, -zDif, (byte)4);
					}
					if (South()){
						PlaceBlock(xDif, yDif, -zDif, (byte)1);
						PlaceBlock(-xDif, yDif, zDif, (byte)2);
						PlaceBlock(-xDif, yDif, -zDif, (byte)2);
					}
					if (North()){
						PlaceBlock(xDif, yDif, -zDif, (byte)2);
						PlaceBlock(-xDif, yDif, zDif, (byte)1);
						PlaceBlock(-xDif, yDif, -zDif, (byte)1);
					}
					break;
					
				} else if (CheckBlockMaterialLists(torches)){
					
					if (Up()){
						PlaceBlock(xDif, yDif, -zDif, (byte)5);
						PlaceBlock(-xDif, yDif, zDif, (byte)5);
						PlaceBlock(-xDif, yDif, -zDif, (byte)5);
					}
					if (East()){
						PlaceBlock(xDif, yDif, -zDif, (byte)3);
						PlaceBlock(-xDif, yDif, zDif, (byte)4);
						PlaceBlock(-xDif, yDif, -zDif, (byte)3);
					}
					if (West()){
						PlaceBlock(xDif, yDif, -zDif, (byte)4);
						PlaceBlock(-xDif, yDif, zDif, (byte)3);
						PlaceBlock(-xDif, yDif, -zDif, (byte)4);
					}
					if (South()){
						PlaceBlock(xDif, yDif, -zDif, (byte)1);
						PlaceBlock(-xDif, yDif, zDif, (byte)2);
						PlaceBlock(-xDif, yDif, -zDif, (byte)2);
					}
					if (North()){
						PlaceBlock(xDif, yDif, -zDif, (byte)2);
						PlaceBlock(-xDif, yDif, zDif, (byte)1);
						PlaceBlock(-xDif, yDif, -zDif, (byte)1);
					}
					break;
					
				} else if (CheckBlockMaterialLists(halfSlabs)){
					
					// Adding 8 to the data places the slab in the upper half of the block
					
					if (Down()){
						PlaceBlock(xDif, yDif, -zDif, (byte)(dataCopy+8));
						PlaceBlock(-xDif, yDif, zDif, (byte)(dataCopy+8));
						PlaceBlock(-xDif, yDif, -zDif, (byte)(dataCopy+8));
					} else {
						PlaceBlock(xDif, yDif, -zDif);
						PlaceBlock(-xDif, yDif, zDif);
						PlaceBlock(-xDif, yDif, -zDif);
					}
					break;
					
				} else if (CheckBlockMaterialLists(buttons)){
					
					if (East()){
						PlaceBlock(xDif, yDif, -zDif, (byte)3);
						PlaceBlock(-xDif, yDif, zDif, (byte)4);
						PlaceBlock(-xDif, yDif, -zDif, (byte)3);
					}
					if (West()){
						PlaceBlock(xDif, yDif, -zDif, (byte)4);
						PlaceBlock(-xDif, yDif, zDif, (byte)3);
						PlaceBlock(-xDif, yDif, -zDif, (byte)4);
					}
					if (South()){
						PlaceBlock(xDif, yDif, -zDif, (byte)1);
						PlaceBlock(-xDif, yDif, zDif, (byte)2);
						PlaceBlock(-xDif, yDif, -zDif, (byte)2);
					}
					if (North()){
						PlaceBlock(xDif, yDif, -zDif, (byte)2);
						PlaceBlock(-xDif, yDif, zDif, (byte)1);
						PlaceBlock(-xDif, yDif, -zDif, (byte)1);
					}
					break;
					
				} else {
					
					// Replicate the original block with its own data
					PlaceBlock(xDif, yDif, -zDif);
					PlaceBlock(-xDif, yDif, zDif);
					PlaceBlock(-xDif, yDif, -zDif);
				}
				break;
				
			case XMirroring:
				
				// Initialize variables
				xDif = currentBlock.getX()-users[userNumber].mirrorPoint.getX();
				yDif = currentBlock.getY();
				zDif = currentBlock.getZ()-users[userNumber].mirrorPoint.getZ();
				
				// Check if there are enough blocks
				if (zDif != 0){
					// When zDif is 0 the copy lands on the placed block itself, so no item is
					// charged.
					if (event.getItemInHand().getAmount() < 1){return;}
					else {
						event.getItemInHand().setAmount(event.getItemInHand().getAmount()-1);
					}
				}
				
				// Stairs
				if (CheckBlockMaterialLists(stairs)){
					
					if (!Down()){																				// Stairs upright
						
						// Check look direction
						switch (LookDirection()){
						case 0:																		// 0 = south
							PlaceBlock(xDif, yDif, -zDif, (byte)3);
							break;
						case 1:																		// 1 = west
							PlaceBlock(xDif, yDif, -zDif, (byte)1);
							break;
						case 2:																		// 2 = north
							PlaceBlock(xDif, yDif, -zDif, (byte)2);
							break;
						case 3:																		// 3 = east
							PlaceBlock(xDif, yDif, -zDif, (byte)0);
							break;
						}
						break;
						
					} else {																					// Stairs upside down
						switch (LookDirection()){
						case 0:																		// 0 = south
							PlaceBlock(xDif, yDif, -zDif, (byte)7);
							break;
						case 1:																		// 1 = west
							PlaceBlock(xDif, yDif, -zDif, (byte)5);
							break;
						case 2:																		// 2 = north
							PlaceBlock(xDif, yDif, -zDif, (byte)6);
							break;
						case 3:																		// 3 = east
							PlaceBlock(xDif, yDif, -zDif, (byte)4);
							break;
						}
						break;
					}
					
					// Torches and levers
				} else if (CheckBlockMaterialLists(levers)){
					
					if (Up()){PlaceBlock(xDif, yDif, -zDif, (byte)6);}
					if (East()){PlaceBlock(xDif, yDif, -zDif, (byte)3);}
					if (West()){PlaceBlock(xDif, yDif, -zDif, (byte)4);}
					if (South()){PlaceBlock(xDif, yDif, -zDif, (byte)1);}
					if (North()){PlaceBlock(xDif, yDif, -zDif, (byte)2);}
					break;
					
				} else if (CheckBlockMaterialLists(torches)){
					
					if (Up()){PlaceBlock(xDif, yDif, -zDif, (byte)5);}
					if (East()){PlaceBlock(xDif, yDif, -zDif, (byte)3);}
					if (West()){PlaceBlock(xDif, yDif, -zDif, (byte)4);}
					if (South()){PlaceBlock(xDif, yDif, -zDif, (byte)1);}
					if (North()){PlaceBlock(xDif, yDif, -zDif, (byte)2);}
					break;
					
				} else if (CheckBlockMaterialLists(halfSlabs)){
					
					if (Down()){
						PlaceBlock(xDif, yDif, -zDif, (byte)(dataCopy+8));
					} else {
						PlaceBlock(xDif, yDif, -zDif);
					}
					break;
					
				} else if (CheckBlockMaterialLists(buttons)){
					
					if (East()){PlaceBlock(xDif, yDif, -zDif, (byte)3);}
					if (West()){PlaceBlock(xDif, yDif, -zDif, (byte)4);}
					if (South()){PlaceBlock(xDif, yDif, -zDif, (byte)1);}
					if (North()){PlaceBlock(xDif, yDif, -zDif, (byte)2);}
					break;
					
				} else {
					
					// Replicate the original block with its own data
					PlaceBlock(xDif, yDif, -zDif);
				}
				break;
				
			case ZMirroring:
				
				// Initialize variables
				xDif = currentBlock.getX()-users[userNumber].mirrorPoint.getX();
				yDif = currentBlock.getY();
				zDif = currentBlock.getZ()-users[userNumber].mirrorPoint.getZ();
				
				// Check if there are enough blocks
				if (xDif != 0){
					// Likewise no charge when xDif is 0, because the copy would overwrite the
					// original block.
					if (event.getItemInHand().getAmount() < 1){return;}
					else {
						event.getItemInHand().setAmount(event.getItemInHand().getAmount()-1);
					}
				}
				
				// Stairs
				if (CheckBlockMaterialLists(stairs)){
					
					if (!Down()){																				// Stairs upright
						
						// Check look direction
						switch (LookDirection()){
						case 0:																		// 0 = south
							PlaceBlock(-xDif, yDif, zDif, (byte)2);
							break;
						case 1:																		// 1 = west
							PlaceBlock(-xDif, yDif, zDif, (byte)0);
							break;
						case 2:																		// 2 = north
							PlaceBlock(-xDif, yDif, zDif, (byte)3);
							break;
						case 3:																		// 3 = east
							PlaceBlock(-xDif, yDif, zDif, (byte)1);
							break;
						}
						break;
						
					} else {																					// Stairs upside down
						switch (LookDirection()){
						case 0:																		// 0 = south
							PlaceBlock(-xDif, yDif, zDif, (byte)6);
							break;
						case 1:																		// 1 = west
							PlaceBlock(-xDif, yDif, zDif, (byte)4);
							break;
						case 2:																		// 2 = north
							PlaceBlock(-xDif, yDif, zDif, (byte)7);
							break;
						case 3:																		// 3 = east
							PlaceBlock(-xDif, yDif, zDif, (byte)5);
							break;
						}
						break;
					}
					
					// Torches and levers
				} else if (CheckBlockMaterialLists(levers)){
					
					if (Up()){PlaceBlock(-xDif, yDif, zDif, (byte)6);}
					if (East()){PlaceBlock(-xDif, yDif, zDif, (byte)4);}
					if (West()){PlaceBlock(-xDif, yDif, zDif, (byte)3);}
					if (South()){PlaceBlock(-xDif, yDif, zDif, (byte)2);}
					if (North()){PlaceBlock(-xDif, yDif, zDif, (byte)1);}
					break;
					
				} else if (CheckBlockMaterialLists(torches)){
					
					if (Up()){PlaceBlock(-xDif, yDif, zDif, (byte)5);}
					if (East()){PlaceBlock(-xDif, yDif, zDif, (byte)4);}
					if (West()){PlaceBlock(-xDif, yDif, zDif, (byte)3);}
					if (South()){PlaceBlock(-xDif, yDif, zDif, (byte)2);}
					if (North()){PlaceBlock(-xDif, yDif, zDif, (byte)1);}
					break;
					
				} else if (CheckBlockMaterialLists(halfSlabs)){
					
					if (Down()){
						PlaceBlock(-xDif, yDif, zDif, (byte)(dataCopy+8));
					} else {
						PlaceBlock(-xDif, yDif, zDif);
					}
					break;
					
				} else if (CheckBlockMaterialLists(buttons)){
					
					if (East()){PlaceBlock(-xDif, yDif, zDif, (byte)4);}
					if (West()){PlaceBlock(-xDif, yDif, zDif, (byte)3);}
					if (South()){PlaceBlock(-xDif, yDif, zDif, (byte)2);}
					if (North()){PlaceBlock(-xDif, yDif, zDif, (byte)1);}
					break;
					
				} else {
					
					// Replicate the original block with its own data
					PlaceBlock(-xDif, yDif, zDif);
				}
			}
		}		
	}
	
	/**
	 * Removes the mirrored copies of a broken block using the same offsets as placement. It does
	 * not check what material sits at a mirrored spot, so whatever is there is removed.
	 * CheckRemovedBlock runs first so breaking the glowstone marker is recorded before /mm stop
	 * tries to restore it.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event){
		
		// Check if user is in the system; if not: register him.
		if (!CheckUser(event.getPlayer())){RegisterUser(event.getPlayer());}
		
		// Check the player's information
		userNumber = GetPlayerNumber(event.getPlayer());
		
		// Get the block he is breaking
		currentBlock = event.getBlock();
		// Only checked while a mode is active; breaking the marker itself then sets
		// mirrorBlockDestroyed.
		if (users[userNumber].mirror != Mirroring.None){CheckRemovedBlock();}
		
		// Remove mirror blocks
		switch (users[userNumber].mirror){
		case CrossMirroring:
			
			// Initialize variables
			xDif = currentBlock.getX()-users[userNumber].mirrorPoint.getX();
			yDif = currentBlock.getY();
			zDif = currentBlock.getZ()-users[userNumber].mirrorPoint.getZ();
			
			// Remove mirror blocks (drop it depending on gamemode)
			if (event.getPlayer().getGameMode() == GameMode.CREATIVE){
				
				// Creative sets the copies to air, so nothing drops.
				RemoveBlock(xDif, yDif, -zDif);
				RemoveBlock(-xDif, yDif, zDif);
				RemoveBlock(-xDif, yDif, -zDif);
			} else {
				// Outside creative each copy is broken with breakNaturally, which drops its items
				// as a normal break would.
				RemoveBlock(xDif, yDif, -zDif, true);
				RemoveBlock(-xDif, yDif, zDif, true);
				RemoveBlock(-xDif, yDif, -zDif, true);
			}
			break;
			
		case XMirroring:
			
			// Initialize variables
			xDif = currentBlock.getX()-users[userNumber].mirrorPoint.getX();
			yDif = currentBlock.getY();
			zDif = currentBlock.getZ()-users[userNumber].mirrorPoint.getZ();
			
			// Remove mirror blocks (drop it depending on gamemode)
			if (event.getPlayer().getGameMode() == GameMode.CREATIVE){
				RemoveBlock(xDif, yDif, -zDif);
			} else {
				RemoveBlock(xDif, yDif, -zDif, true);
			}
			break;
			
		case ZMirroring:
			
			// Initialize variables
			xDif = currentBlock.getX()-users[userNumber].mirrorPoint.getX();
			yDif = currentBlock.getY();
			zDif = currentBlock.getZ()-users[userNumber].mirrorPoint.getZ();
			
			// Remove mirror blocks (drop it depending on gamemode)
			if (event.getPlayer().getGameMode() == GameMode.CREATIVE){
				RemoveBlock(-xDif, yDif, zDif);
			} else {
				RemoveBlock(-xDif, yDif, zDif, true);
			}
		}
	}
	
	/**
	 * Maps the player's yaw to a facing index 0 to 3, or 4 when the yaw is exactly 45, 135, 225 or
	 * 315 degrees, since every comparison is strict. It reads the player in users[userNumber], so
	 * the caller must set userNumber first.
	 */
	int LookDirection(){
		
		// Check player's view direction
		float yaw = users[userNumber].player.getLocation().getYaw();
		
		// Lifts zero or negative yaw above 0 by whole turns; e.g. -90 becomes 270, which returns
		// 3, and 0 becomes 360, which returns 0.
		while (yaw <= 0){yaw += 360;}
		
		// Both ends of the circle map to 0, so 10 and 350 each return 0; values over 360 are not
		// reduced and also land here through the yaw > 315 test.
		if (yaw < 45 || yaw > 315){													// 0 = south
			
			return 0;
			
		} else if (yaw > 45 && yaw < 135){										// 1 = west
			
			return 1;
			
		} else if (yaw > 135 && yaw < 225){										// 2 = north
			
			return 2;
			
		} else if (yaw > 225 && yaw < 315){										// 3 = east

			return 3;
			
		} else {
			
			return 4;
			
		}
	}
	
	/**
	 * The face tests ask which face of the clicked block the new block sits on; placing on top
	 * gives UP, against the underside DOWN. They need touchingBlock and currentBlock set by
	 * onBlockPlace.
	 */
	boolean Up(){
		if (touchingBlock.getFace(currentBlock) == BlockFace.UP){return true;}
		else {return false;}
	}
	
	boolean Down(){
		if (touchingBlock.getFace(currentBlock) == BlockFace.DOWN){return true;}
		else {return false;}
	}
	
	boolean East(){
		if (touchingBlock.getFace(currentBlock) == BlockFace.EAST){return true;}
		else {return false;}
	}
	
	boolean West(){
		if (touchingBlock.getFace(currentBlock) == BlockFace.WEST){return true;}
		else {return false;}
	}
	
	boolean North(){
		if (touchingBlock.getFace(currentBlock) == BlockFace.NORTH){return true;}
		else {return false;}
	}
	
	boolean South(){
		if (touchingBlock.getFace(currentBlock) == BlockFace.SOUTH){return true;}
		else {return false;}
	}
	
	/**
	 * Linear scan comparing each entry with the current block's type by identity, which suits enum
	 * constants; an empty list returns false.
	 */
	boolean CheckBlockMaterialLists(Material[] list){
		for (Material material : list){
			if (material == currentBlock.getType()){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Writes materialCopy at the mirror point plus the offsets, at absolute height yDif, then
	 * writes dataCopy. The type is set first and the data after it, so the data applies to the new
	 * material.
	 */
	void PlaceBlock(int xDif, int yDif, int zDif){
		users[userNumber].player.getWorld().getBlockAt(users[userNumber].mirrorPoint.getX()+xDif, yDif, users[userNumber].mirrorPoint.getZ()+zDif).setType(materialCopy);
		users[userNumber].player.getWorld().getBlockAt(users[userNumber].mirrorPoint.getX()+xDif, yDif, users[userNumber].mirrorPoint.getZ()+zDif).setData(dataCopy);
	}
	
	/**
	 * Same as above but with an explicit data byte, used where the copy's orientation has to
	 * differ from the original's.
	 */
	void PlaceBlock(int xDif, int yDif, int zDif, byte data){
		users[userNumber].player.getWorld().getBlockAt(users[userNumber].mirrorPoint.getX()+xDif, yDif, users[userNumber].mirrorPoint.getZ()+zDif).setType(materialCopy);
		users[userNumber].player.getWorld().getBlockAt(users[userNumber].mirrorPoint.getX()+xDif, yDif, users[userNumber].mirrorPoint.getZ()+zDif).setData(data);
	}
	
	/**
	 * Clears the mirrored spot to air, with no drop.
	 */
	void RemoveBlock(int xDif, int yDif, int zDif){
		users[userNumber].player.getWorld().getBlockAt(users[userNumber].mirrorPoint.getX()+xDif, yDif, users[userNumber].mirrorPoint.getZ()+zDif).setType(Material.AIR);
	}
	
	/**
	 * Breaks the mirrored spot with breakNaturally, so its items drop.
	 */
	void RemoveBlock(int xDif, int yDif, int zDif, boolean normal){
		users[userNumber].player.getWorld().getBlockAt(users[userNumber].mirrorPoint.getX()+xDif, yDif, users[userNumber].mirrorPoint.getZ()+zDif).breakNaturally();
	}
	
	/**
	 * Finds a player's slot by name, then stores the given Player object in it so later calls use
	 * the current instance. The loop dereferences each slot, so callers register the player first
	 * to ensure a match comes before any null slot. 0 is returned only when the whole array is
	 * scanned without a match.
	 */
	int GetPlayerNumber(Player player){
		for (int x=0;x<users.length;x++){
			if (users[x].player.getName().equals(player.getName())){
				users[x].player = player;
				return x;
			}
		}
		return 0;
	}
	
	/**
	 * Puts a new User into the first slot that is null or not enabled. Reading enabled on a null
	 * slot throws, and the empty catch leaves x pointing at that slot.
	 */
	void RegisterUser(Player player){
		int x=0;
		try {
			while (x < users.length && users[x].enabled){x++;}
		} catch (Exception e){}
		// When every slot is enabled, x equals the length, so the array is doubled (250 to 500)
		// and the new user takes the first added slot.
		if (x == users.length){users = Arrays.copyOf(users, x*2);}
		users[x] = new User(player);
	}
	
	/**
	 * Returns true when a user with the same name exists. The scan ends at the first null slot,
	 * where dereferencing throws and the catch returns false; this matches RegisterUser, which
	 * fills the first free slot.
	 */
	boolean CheckUser(Player player){
		try {
		for (User user : users){
			if (user.player.getName().equals(player.getName())){
				return true;
			}
		}return false;
		} catch (Exception e){
			return false;
		}
	}
	
	/**
	 * Sets mirrorBlockDestroyed when the broken block has the mirror point's coordinates, so /mm
	 * stop skips putting the old material back.
	 */
	void CheckRemovedBlock(){
		if (currentBlock.getX() == users[userNumber].mirrorPoint.getX() && currentBlock.getY() == users[userNumber].mirrorPoint.getY() && currentBlock.getZ() == users[userNumber].mirrorPoint.getZ()){
			users[userNumber].mirrorBlockDestroyed = true;
		}
	}
	
	/**
	 * Fetches a remote version file once at enable and compares its first line, parsed as an
	 * integer, with versionNumber. Any exception, such as a network failure, a non-numeric line or
	 * an empty file (readLine gives null, which parseInt rejects), is caught and logged as a
	 * warning, and enabling goes on.
	 */
	void checkForUpdate(){
		try {
			logger.info("Started update check.");
			URL updateURL = new URL("http://updates.example:8989/mc/MirrorMaster/version.ver");
			BufferedReader reader = new BufferedReader(new InputStreamReader(updateURL.openStream()));
			// Only the first line is read, and parseInt rejects surrounding whitespace, so the
			// line must hold the bare number.
			int version = Integer.parseInt(reader.readLine());
			if (version > versionNumber){
				// Sent to holders of the bukkit.broadcast.admin permission, with the same text
				// also written to the log.
				Bukkit.broadcast("There is a new version of MirrorMaster available! Download it at BukkitDev.", "bukkit.broadcast.admin");
				logger.info("There is a new version of MirrorMaster available! Download it at BukkitDev.");
			} else {
				logger.info("No updates available.");
			}
			reader.close();
		} catch (Exception e){
			logger.warning("Unable to check for updates.");
		}
	}
	
	/**
	 * Builds the material groups; any material in no group falls back to a plain copy with its own
	 * data. The place handlers test stairs, levers, torches, slabs and buttons in that order,
	 * which matters only if a material is put in two groups.
	 */
	void SetupBlocksList(){
		stairs = new Material[5];
		stairs[0] = Material.WOOD_STAIRS;
		stairs[1] = Material.SMOOTH_STAIRS;
		stairs[2] = Material.COBBLESTONE_STAIRS;
		stairs[3] = Material.BRICK_STAIRS;
		stairs[4] = Material.NETHER_BRICK_STAIRS;
		
		levers = new Material[1];
		levers[0] = Material.LEVER;
		
		torches = new Material[3];
		torches[0] = Material.TORCH;
		torches[1] = Material.REDSTONE_TORCH_ON;
		torches[2] = Material.REDSTONE_TORCH_OFF;
		
		buttons = new Material[1];
		buttons[0] = Material.STONE_BUTTON;
		
		halfSlabs = new Material[1];
		halfSlabs[0] = Material.STEP;
	}
}
