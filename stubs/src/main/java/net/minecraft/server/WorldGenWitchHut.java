// Stand-in for the server's witch hut: a hollow box of planks, 7 by 9 blocks from the corner it is made at.
package net.minecraft.server;

import java.util.Random;

public class WorldGenWitchHut extends StructurePiece {
	public WorldGenWitchHut(Random random, int x, int z) {
		super(new StructureBoundingBox(x, 64, z, x + 6, 64 + 6, z + 8), "planks");
	}

	public boolean a(World world, Random random, StructureBoundingBox limit) {
		return write(world, limit);
	}
}
