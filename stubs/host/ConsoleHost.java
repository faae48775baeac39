// Stand-in for the Minecraft server, which can't be had here: it does the server's part and no more.
// It loads the plug-in named by plugin.yml, plays one player in one world from standard input, one action a line,
// and prints what follows each line. It is left out of the plug-in jar.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleHost {
	
	static final String WORDS = "/<command> [args], place <material>[:<data>] <x> <y> <z> <against x> <y> <z>, break <x> <y> <z>, move <x> <y> <z> <yaw>, survival, creative, hold <amount>";
	
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(ConsoleHost.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>)description.get("commands");
		Server server = new Server();
		Bukkit.setServer(server);
		World world = new World();
		
		// The player starts in creative, standing on grass at 0 64 0, looking south
		world.getBlockAt(0, 64, 0).setType(Material.GRASS);
		Player player = new Player("Steve", new Location(world, 0.5, 65, 0.5, 0));
		
		JavaPlugin plugin = (JavaPlugin)Class.forName((String)description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		System.out.println("Words: " + WORDS);
		
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;){
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].startsWith("/")){
					String label = words[0].substring(1);
					// Only a label listed under commands in plugin.yml is found here; aliases
					// listed there are not looked up, unlike Bukkit, where an alias runs the same
					// command.
					Map<?, ?> command = (Map<?, ?>)commands.get(label);
					if (command == null){
						System.out.println("Unknown command.");
					} else if (!plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))){
						System.out.println(((String)command.get("usage")).replace("<command>", label));
					}
				} else if (words[0].equals("place")){
					String[] material = words[1].split(":");
					Block block = world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
					block.setType(Material.valueOf(material[0].toUpperCase()));
					block.setData(material.length > 1 ? Byte.parseByte(material[1]) : 0);
					Block against = world.getBlockAt(Integer.parseInt(words[5]), Integer.parseInt(words[6]), Integer.parseInt(words[7]));
					server.getPluginManager().callEvent(new BlockPlaceEvent(block, against, player.getItemInHand(), player));
				} else if (words[0].equals("break")){
					Block block = world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
					server.getPluginManager().callEvent(new BlockBreakEvent(block, player));
					block.setType(Material.AIR);
				} else if (words[0].equals("move")){
					player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Float.parseFloat(words[4])));
				} else if (words[0].equals("survival") || words[0].equals("creative")){
					player.setGameMode(GameMode.valueOf(words[0].toUpperCase()));
				} else if (words[0].equals("hold")){
					player.getItemInHand().setAmount(Integer.parseInt(words[1]));
				} else {
					System.out.println("Words: " + WORDS);
					continue;
				}
			} catch (RuntimeException e){
				System.out.println("Cannot do '" + line + "': " + e);
				continue;
			}
			Show(player, world);
		}
	}
	
	// What the plug-in sent the player, every block that is not air, and the amount in hand
	static void Show(Player player, World world){
		for (String message : player.getMessages()){System.out.println("Steve got: " + message);}
		player.getMessages().clear();
		for (Block block : world.getBlocks()){
			if (block.getType() != Material.AIR){
				System.out.println("  " + block.getX() + " " + block.getY() + " " + block.getZ() + " " + block.getType() + ":" + block.getData());
			}
		}
		Location at = player.getLocation();
		System.out.println("  Steve at " + at.getX() + " " + at.getY() + " " + at.getZ() + " yaw " + at.getYaw() + ", " + player.getGameMode() + ", in hand: " + player.getItemInHand().getAmount());
	}
}
