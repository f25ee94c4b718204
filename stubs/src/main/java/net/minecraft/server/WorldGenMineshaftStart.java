// Stand-in for the server's mineshaft: wooden rooms under the ground, laid out around the chunk it is made for.
package net.minecraft.server;

import java.util.Random;

public class WorldGenMineshaftStart extends StructureStart {
	public WorldGenMineshaftStart(World world, Random random, int chunkX, int chunkZ) {
		layOut(random, chunkX, chunkZ, 40, 2, 16, 24, "planks");
	}
}
