// Stand-in for the server's start of a structure of many pieces, laid out when it is made.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StructureStart {
	private final List<StructurePiece> pieces = new ArrayList<>();

	/**
	 * Lays out count pieces of the given material from height y, each 2 * size + 1 blocks wide: the first on the
	 * chunk's centre, the others up to spread blocks from it.
	 */
	void layOut(Random random, int chunkX, int chunkZ, int y, int size, int count, int spread, String material) {
		int centreX = (chunkX << 4) + 8;
		int centreZ = (chunkZ << 4) + 8;
		int x = centreX;
		int z = centreZ;
		for (int i = 0; i < count; i++) {
			pieces.add(new StructurePiece(new StructureBoundingBox(x - size, y, z - size, x + size, y + size, z + size), material));
			x = centreX + random.nextInt(2 * spread + 1) - spread;
			z = centreZ + random.nextInt(2 * spread + 1) - spread;
		}
	}

	/** Writes the blocks of the pieces that lie inside box. */
	public void a(World world, Random random, StructureBoundingBox box) {
		for (StructurePiece piece : pieces) {
			piece.write(world, box);
		}
	}
}
