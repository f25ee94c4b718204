// Stand-in for a Bukkit server with one world and one player: it loads a plug-in as its plugin.yml says, then hands
// it each line typed on standard input. A line that starts with / is typed in the game by the player, any other at
// the server console. Settings (system properties): player ("x y z", default "0 64 0"), permissions (a comma list;
// unset, the player is an operator with every permission), ground (the material up to y 63, default grass).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import net.minecraft.server.WorldServer;

public class ConsoleHost {
	public final CraftWorld world;
	private final PrintStream out;
	private final Player player;
	private final CommandSender console = this::print;
	private JavaPlugin plugin;

	public ConsoleHost(Properties settings, PrintStream out) {
		this.out = out;
		world = new CraftWorld(new WorldServer(0, settings.getProperty("ground", "grass")));
		String[] at = settings.getProperty("player", "0 64 0").trim().split("[ ,]+");
		String permissions = settings.getProperty("permissions");
		Set<String> granted = permissions == null ? null : Set.of(permissions.split(","));
		player = new Player() {
			public void sendMessage(String message) {
				print(message);
			}

			public boolean hasPermission(String name) {
				return granted == null || granted.contains(name);
			}

			public World getWorld() {
				return world;
			}

			public Location getLocation() {
				return new Location(Integer.parseInt(at[0]), Integer.parseInt(at[1]), Integer.parseInt(at[2]));
			}
		};
	}

	private void print(String message) {
		// Colour codes are stripped before printing; a Bukkit server sends them to the player.
		out.println(message.replaceAll("\u00A7.", ""));
	}

	/** Reads plugin.yml from loader, makes its main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		List<Command> commands = new ArrayList<>();
		((Map<String, Map<String, Object>>) description.get("commands"))
				.forEach((name, entry) -> commands.add(new Command(name, String.valueOf(entry.get("usage")))));
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getConstructor().newInstance();
		plugin.init((String) description.get("name"), commands);
		plugin.onEnable();
		return plugin;
	}

	/** Runs one typed line, then tells which blocks it set. */
	public void dispatch(String line) {
		CommandSender sender = line.startsWith("/") ? player : console;
		String[] words = line.replaceFirst("^/", "").trim().split("\\s+");
		Command command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		WorldServer handle = world.getHandle();
		handle.changed.clear();
		try {
			// Unlike Bukkit, no permission from plugin.yml is checked before onCommand runs.
			if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (Throwable e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			Logger.getLogger("Server").log(Level.SEVERE, "Exception executing command '" + words[0] + "'", e);
		}
		if (handle.changed.isEmpty()) {
			out.println("[world] no blocks set");
		} else {
			out.println("[world] " + handle.changed.size() + " blocks set, x " + range(handle, 0) + ", y " + range(handle, 1) + ", z " + range(handle, 2));
		}
	}

	private static String range(WorldServer handle, int axis) {
		IntSummaryStatistics values = handle.changed.stream().mapToInt(position -> position.get(axis)).summaryStatistics();
		return values.getMin() + ".." + values.getMax();
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		ConsoleHost host = new ConsoleHost(System.getProperties(), System.out);
		host.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, ConsoleHost.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				host.dispatch(line);
			}
		}
	}
}
