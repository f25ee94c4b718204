// Stand-in for the server's stronghold: stone brick rooms deep under the ground, laid out around the chunk it is made for.
package net.minecraft.server;

import java.util.Random;

public class WorldGenStronghold2Start extends StructureStart {
	public WorldGenStronghold2Start(World world, Random random, int chunkX, int chunkZ) {
		layOut(random, chunkX, chunkZ, 24, 4, 16, 50, "stone_brick");
	}
}
