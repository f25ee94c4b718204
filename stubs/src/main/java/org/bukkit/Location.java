// Stand-in for the Bukkit API's Location: a position in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	/**
	 * Whole numbers here; Bukkit's Location holds doubles.
	 */
	private final int x, y, z;

	public Location(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getBlock() {
		return new Block(x, y, z);
	}
}
