// Stand-in for the server's desert temple: a hollow box of sandstone, 21 by 21 blocks from the corner it is made at.
package net.minecraft.server;

import java.util.Random;

public class WorldGenPyramidPiece extends StructurePiece {
	public WorldGenPyramidPiece(Random random, int x, int z) {
		super(new StructureBoundingBox(x, 64, z, x + 20, 64 + 14, z + 20), "sandstone");
	}

	public boolean a(World world, Random random, StructureBoundingBox limit) {
		return write(world, limit);
	}
}
