// Stand-in for the Bukkit API's Block: a block position and the chunk that holds it.
package org.bukkit.block;

import org.bukkit.Chunk;

public class Block {
	private final int x, y, z;

	public Block(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Chunk getChunk() {
		return new Chunk(x >> 4, z >> 4);
	}
}
