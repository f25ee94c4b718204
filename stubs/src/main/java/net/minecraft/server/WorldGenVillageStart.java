// Stand-in for the server's village: cobblestone houses on the ground, laid out around the chunk it is made for.
package net.minecraft.server;

import java.util.Random;

public class WorldGenVillageStart extends StructureStart {
	public WorldGenVillageStart(World world, Random random, int chunkX, int chunkZ, int size) {
		layOut(random, chunkX, chunkZ, 64, 3, 16, 60, "cobblestone");
	}
}
