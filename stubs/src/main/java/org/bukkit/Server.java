// Stand-in for a Minecraft server: runs the plug-in that plugin.yml names; main() is its console.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File pluginsFolder;
	private PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new LinkedHashMap<String, Command>();
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		this.pluginsFolder = pluginsFolder;
		enable();
	}

	private void enable() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		String name = (String) description.get("name");
		for (String command : ((Map<String, Object>) description.get("commands")).keySet())
			commands.put(command, new Command(command));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, name, new File(pluginsFolder, name));
		plugin.onEnable();
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	// One console line, in a form that the README lists.
	public void perform(String line) throws Exception {
		String[] words = line.split(" ");
		String action = words.length > 1 ? words[1] : "";
		String[] args = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
		Player player = online.get(words[0]);
		CommandSender sender = words[0].equals("console") ? new CommandSender("console", null) : player;
		if (line.equals("reload")) {
			plugin.onDisable();
			pluginManager = new PluginManager();
			enable();
		} else if (action.equals("join")) {
			player = new Player(words[0], new HashSet<String>(Arrays.asList(args)));
			online.put(words[0], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (sender != null && action.startsWith("/")) {
			for (Command command : commands.values()) {
				if (command.answers(action.substring(1))) {
					command.execute(sender, action.substring(1), args);
					return;
				}
			}
			sender.sendMessage("Unknown command.");
		} else if (player == null) {
			System.out.println(words[0] + " is not online");
		} else if (action.equals("quit")) {
			// The player leaves the online list before the quit event, while Bukkit still lists
			// them during PlayerQuitEvent.
			online.remove(words[0]);
			pluginManager.callEvent(new PlayerQuitEvent(player));
		} else if (!action.equals("click")) {
			System.out.println("Unknown action: " + line);
		} else if (player.getOpenInventory() == null) {
			System.out.println(words[0] + " has no inventory open");
		} else {
			InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), player.getOpenInventory().getItem(Integer.parseInt(args[0])));
			pluginManager.callEvent(event);
			System.out.println(line + (event.isCancelled() ? ": cancelled" : ": allowed"));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			try {
				server.perform(line);
			} catch (Exception e) {
				System.out.println(line + ": " + e);
			}
		}
	}
}
