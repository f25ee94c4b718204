// Stand-in for the Bukkit API's CommandExecutor: what runs a command; false asks the host to show its usage.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
