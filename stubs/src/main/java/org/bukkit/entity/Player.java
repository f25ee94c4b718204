// Stand-in for the Bukkit API's Player: a sender in the game, with permissions and a position.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	boolean hasPermission(String name);

	World getWorld();

	Location getLocation();
}
