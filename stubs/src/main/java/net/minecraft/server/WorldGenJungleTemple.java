// Stand-in for the server's jungle temple: a hollow box of mossy_cobblestone, 12 by 15 blocks from the corner it is made at.
package net.minecraft.server;

import java.util.Random;

public class WorldGenJungleTemple extends StructurePiece {
	public WorldGenJungleTemple(Random random, int x, int z) {
		super(new StructureBoundingBox(x, 64, z, x + 11, 64 + 9, z + 14), "mossy_cobblestone");
	}

	public boolean a(World world, Random random, StructureBoundingBox limit) {
		return write(world, limit);
	}
}
