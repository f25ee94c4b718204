// Stand-in for the server's chunk generator: only the Random that generation draws from, seeded from the world's seed.
package net.minecraft.server;

import java.util.Random;

public class ChunkProviderGenerate {
	private final Random k;

	public ChunkProviderGenerate(long seed) {
		k = new Random(seed);
	}
}
