/*
 * Tests the plug-in as a server would drive it: onCommand is called directly, and place and break
 * events are fired through the plugin manager of the Server that is set as Bukkit's before enable.
 * Results are read back from the World as "TYPE:data" strings. Copies are mirrored about the
 * player's point. With the point at 0 64 0, x mode sends 1 65 2 to 1 65 -2, z mode sends it to -1
 * 65 2, and cross mode makes both of those plus -1 65 -2.
 */
package be.mc.woutwoot.MirrorMaster;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Drives the plug-in as a server does: enabled, /mm sent to onCommand, block events fired through the plug-in manager
class MirrorMasterTest {
	
	/**
	 * The server, world and plug-in are built with each test instance, and enable() wires them
	 * together before every test.
	 */
	Server server = new Server();
	World world = new World();
	MirrorMaster plugin = new MirrorMaster();
	// Stands on grass at 0 64 0, which becomes the mirror point
	Player steve = new Player("Steve", new Location(world, 0.5, 65, 0.5, 0));
	
	@BeforeEach
	void enable(){
		// Set before onEnable, so the plug-in's getServer() returns this same server, whose plugin
		// manager the helpers fire events through.
		Bukkit.setServer(server);
		// The mirror point is the block under the player's feet, so it must hold something before
		// any /mm; the stop test expects this grass to come back.
		world.getBlockAt(0, 64, 0).setType(Material.GRASS);
		plugin.onEnable();
	}
	
	/**
	 * Returns onCommand's result; false is what makes a server print the command's usage.
	 */
	boolean mm(Player player, String... args){
		return plugin.onCommand(player, new Command("mm"), "mm", args);
	}
	
	void place(Player player, Material type, int data, int x, int y, int z, int againstX, int againstY, int againstZ){
		world.getBlockAt(x, y, z).setType(type);
		// Data is set after the type because setType resets data to 0.
		world.getBlockAt(x, y, z).setData((byte)data);
		// The event fires only once the block holds its new type and data. The item is the
		// player's single stack, which the plug-in draws on in survival; in creative it stays at
		// amount 0, and copies are still made.
		server.getPluginManager().callEvent(new BlockPlaceEvent(world.getBlockAt(x, y, z), world.getBlockAt(againstX, againstY, againstZ), player.getItemInHand(), player));
	}
	
	// Placed on the block below
	void place(Material type, int x, int y, int z){
		place(steve, type, 0, x, y, z, x, y-1, z);
	}
	
	void breakBlock(int x, int y, int z){
		// The event fires while the block still stands, and only afterwards is it set to air, as a
		// server would do.
		server.getPluginManager().callEvent(new BlockBreakEvent(world.getBlockAt(x, y, z), steve));
		world.getBlockAt(x, y, z).setType(Material.AIR);
	}
	
	String at(int x, int y, int z){
		// One string carries both type and data, so a single assertEquals checks both; an
		// untouched block reads "AIR:0".
		return world.getBlockAt(x, y, z).getType() + ":" + world.getBlockAt(x, y, z).getData();
	}
	
	@Test
	void enabledPluginReceivesPlacedBlocks(){
		mm(steve, "x");
		place(Material.STONE, 1, 65, 2);
		// With the point at 0 64 0 in x mode, z 2 becomes 2*0-2 = -2, and x and y stay as they
		// are.
		assertEquals("STONE:0", at(1, 65, -2));
	}
	
	@Test
	void mirrorPointBecomesGlowstoneUnderTheFeetForEachMode(){
		// "mx" starts x mode, and the block under Steve's feet turns to glowstone.
		assertTrue(mm(steve, "mx"));
		assertEquals("GLOWSTONE:0", at(0, 64, 0));
		assertTrue(mm(steve, "z"));
		assertTrue(mm(steve, "cross"));
		// Starting a mode while another runs is accepted and sends a new message each time; all
		// three are checked in order.
		assertEquals("[Mirroring on x-axis! Use '/mm stop' to stop mirroring., Mirroring on z-axis! Use '/mm stop' to stop mirroring., Placed mirror cross! Use '/mm stop' to stop mirroring.]", steve.getMessages().toString());
	}
	
	@Test
	void changeSwitchesTheModeAndKeepsThePoint(){
		mm(steve, "x");
		// "change" with a mode word switches to z mode and keeps the point, so 1 65 2 now goes to
		// -1 65 2 and not to 1 65 -2.
		assertTrue(mm(steve, "change", "mirrorz"));
		place(Material.STONE, 1, 65, 2);
		assertEquals("GLOWSTONE:0", at(0, 64, 0));
		assertEquals("STONE:0", at(-1, 65, 2));
		assertEquals("AIR:0", at(1, 65, -2));
		// Without a mode word, change returns false, so the usage would be shown.
		assertFalse(mm(steve, "change"));
	}
	
	@Test
	void teleportGoesAboveTheCentreOfThePointOnlyWhenThereIsOne(){
		mm(steve, "x");
		steve.teleport(new Location(world, 20, 70, -5, 0));
		assertTrue(mm(steve, "tp"));
		Location at = steve.getLocation();
		// The player lands one block above the point, at its x and z plus 0.5: point 0 64 0 gives
		// 0.5 65 0.5.
		assertArrayEquals(new double[]{0.5, 65, 0.5}, new double[]{at.getX(), at.getY(), at.getZ()});
		
		Player alex = new Player("Alex", new Location(world, 20, 70, -5, 0));
		// Alex has no point: the command still returns true, but he stays at x 20.
		assertTrue(mm(alex, "teleport"));
		assertEquals(20, alex.getLocation().getX());
	}
	
	@Test
	void stopRestoresThePointUnlessItWasBroken(){
		mm(steve, "x");
		assertTrue(mm(steve, "stop"));
		assertEquals("GRASS:0", at(0, 64, 0));
		// Index 1, because message 0 is the x-mode start message.
		assertEquals("Stopped mirroring!", steve.getMessages().get(1));
		place(Material.STONE, 1, 65, 2);
		assertEquals("AIR:0", at(1, 65, -2));
		
		mm(steve, "x");
		// Once the glowstone point has been broken through the event, stop leaves the spot as air
		// instead of restoring grass.
		breakBlock(0, 64, 0);
		mm(steve, "stop");
		assertEquals("AIR:0", at(0, 64, 0));
	}
	
	@Test
	void noOrUnknownArgumentShowsTheUsage(){
		// An empty argument list and an unknown word both give false.
		assertFalse(mm(steve));
		assertFalse(mm(steve, "mirror"));
	}
	
	@Test
	void crossCopiesToAllThreeMirroredSides(){
		mm(steve, "c");
		place(Material.STONE, 1, 65, 2);
		// Cross mode flips z, x and both: 1 65 2 gives 1 65 -2, -1 65 2 and -1 65 -2.
		assertEquals("STONE:0 STONE:0 STONE:0", at(1, 65, -2) + " " + at(-1, 65, 2) + " " + at(-1, 65, -2));
	}
	
	@Test
	void stairsFaceByLookDirectionAndTurnUpsideDownUnderABlock(){
		mm(steve, "cross");
		place(Material.WOOD_STAIRS, 1, 65, 2);		// looking south
		// With yaw 0 and data 0, the z-flipped copy reads 3, the x-flipped one 2, and the copy
		// flipped on both axes 3.
		assertEquals("WOOD_STAIRS:3 WOOD_STAIRS:2 WOOD_STAIRS:3", at(1, 65, -2) + " " + at(-1, 65, 2) + " " + at(-1, 65, -2));
		
		mm(steve, "change", "z");
		steve.teleport(new Location(world, 0.5, 65, 0.5, 90));		// looking west
		// Data 5 is placed against the block above, at 3 67 3, while facing west; the z copy at -3
		// 66 3 gets data 4.
		place(steve, Material.BRICK_STAIRS, 5, 3, 66, 3, 3, 67, 3);
		assertEquals("BRICK_STAIRS:4", at(-3, 66, 3));
	}
	
	@Test
	void torchOnAWallFacesTheMirroredWay(){
		mm(steve, "x");
		place(steve, Material.TORCH, 3, 2, 65, 3, 2, 65, 2);		// against the block north of it (-z): BlockFace.WEST
		// Data 3 against the north neighbour, mirrored across z, becomes data 4 at 2 65 -3.
		assertEquals("TORCH:4", at(2, 65, -3));
		mm(steve, "change", "z");
		place(steve, Material.TORCH, 1, 3, 65, 1, 2, 65, 1);		// against the block at -x: BlockFace.SOUTH
		// Data 1 against the -x neighbour, mirrored across x, becomes data 2 at -3 65 1.
		assertEquals("TORCH:2", at(-3, 65, 1));
	}
	
	@Test
	void slabUnderABlockGoesToTheUpperHalf(){
		mm(steve, "x");
		// Data 3 placed against the block above, at 1 67 2, gives a copy with data 11. The same
		// slab placed on the block below keeps data 0.
		place(steve, Material.STEP, 3, 1, 66, 2, 1, 67, 2);
		assertEquals("STEP:11", at(1, 66, -2));
		place(Material.STEP, 1, 65, 4);
		assertEquals("STEP:0", at(1, 65, -4));
	}
	
	@Test
	void survivalUsesItemsForTheCopiesAndNeedsEnough(){
		steve.setGameMode(GameMode.SURVIVAL);
		steve.getItemInHand().setAmount(4);
		// A stack of 4 in cross mode: 1 65 2 makes three copies (4 down to 1). Then 0 65 2 lies on
		// x 0, where the z copy is the block itself and the cross copy equals the x copy, so only
		// one copy is made (1 down to 0).
		mm(steve, "cross");
		place(Material.STONE, 1, 65, 2);
		assertEquals("STONE:0", at(-1, 65, -2));
		place(Material.STONE, 0, 65, 2);		// on an axis: one copy
		assertEquals("STONE:0", at(0, 65, -2));
		assertEquals(0, steve.getItemInHand().getAmount());
		
		// With 0 items left, 3 65 3 gets no cross copy.
		place(Material.STONE, 3, 65, 3);
		assertEquals("AIR:0", at(-3, 65, -3));
		
		mm(steve, "change", "x");
		steve.getItemInHand().setAmount(1);
		// One item is enough for the single copy that x mode makes, leaving 0.
		place(Material.STONE, 4, 65, 4);
		assertEquals("STONE:0", at(4, 65, -4));
		assertEquals(0, steve.getItemInHand().getAmount());
	}
	
	@Test
	void breakingRemovesTheCopiesInCreativeAndSurvival(){
		mm(steve, "cross");
		place(Material.STONE, 1, 65, 2);
		// The break event reaches the plug-in before the block is cleared, and all three copies
		// turn to air.
		breakBlock(1, 65, 2);
		assertEquals("AIR:0 AIR:0 AIR:0", at(1, 65, -2) + " " + at(-1, 65, 2) + " " + at(-1, 65, -2));
		
		mm(steve, "change", "z");
		place(Material.STONE, 2, 65, 2);
		steve.setGameMode(GameMode.SURVIVAL);
		// In survival, breaking also removes the copy at -2 65 2.
		breakBlock(2, 65, 2);
		assertEquals("AIR:0", at(-2, 65, 2));
	}
	
	@Test
	void eachPlayerMirrorsAroundTheirOwnPoint(){
		Player alex = new Player("Alex", new Location(world, 10.5, 65, 10.5, 0));
		mm(steve, "x");
		mm(alex, "z");
		// Alex's point is 10 64 10, so in z mode 12 65 10 mirrors to 2*10-12 = 8.
		place(alex, Material.STONE, 0, 12, 65, 10, 12, 64, 10);
		// Steve's copies still use his own point at 0 64 0.
		place(Material.STONE, 1, 65, 2);
		assertEquals("STONE:0", at(8, 65, 10));
		assertEquals("STONE:0", at(1, 65, -2));
		
		// Steve reconnects as a new player object with an equal name, after 250 others joined
		for (int i = 0; i < 250; i++){mm(new Player("Player" + i, steve.getLocation()), "stop");}
		// new String gives an equal name that is a different object, so the copy appears only if
		// the plug-in finds the mirror by name content rather than by the same Player or String
		// reference.
		Player back = new Player(new String("Steve"), new Location(world, 5.5, 65, 5.5, 0));
		place(back, Material.STONE, 0, 3, 65, 2, 3, 64, 2);
		assertEquals("STONE:0", at(3, 65, -2));
		// tp still goes to Steve's old point, at x 0.5, not to where the new object stands.
		mm(back, "tp");
		assertEquals(0.5, back.getLocation().getX());
	}
}
