// Stand-in for the Bukkit API's JavaPlugin. As on a Bukkit server, the plug-in is the executor of its commands.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin implements CommandExecutor {
	private final Map<String, Command> commands = new HashMap<>();
	private Logger logger;

	/** Called by the host before onEnable, with the name and the commands from plugin.yml. */
	public final void init(String name, Iterable<Command> pluginCommands) {
		logger = Logger.getLogger(name);
		for (Command command : pluginCommands) {
			commands.put(command.getName(), command);
		}
	}

	public void onEnable() {
	}

	public Logger getLogger() {
		return logger;
	}

	public Command getCommand(String name) {
		// Matched as given here; Bukkit's getCommand lowercases the name first.
		return commands.get(name);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}
