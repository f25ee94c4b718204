// Stand-in for the Bukkit API's Chunk: the 16 by 16 column that holds a block.
package org.bukkit;

public class Chunk {
	private final int x, z;

	public Chunk(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}
}
