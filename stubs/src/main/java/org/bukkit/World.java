// Stand-in for the Bukkit API's World; the host's world is org.bukkit.craftbukkit.CraftWorld.
package org.bukkit;

public interface World {
}
