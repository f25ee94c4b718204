// Stand-in for the server's Bukkit world: the host's org.bukkit.World, backed by the server's own world.
package org.bukkit.craftbukkit;

import org.bukkit.World;

import net.minecraft.server.WorldServer;

public class CraftWorld implements World {
	private final WorldServer handle;

	public CraftWorld(WorldServer handle) {
		this.handle = handle;
	}

	public WorldServer getHandle() {
		return handle;
	}
}
