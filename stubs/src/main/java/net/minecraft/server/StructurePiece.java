// Stand-in for a piece of one of the server's structures: a hollow box of one material, filled with air.
package net.minecraft.server;

public class StructurePiece {
	final StructureBoundingBox box;
	private final String material;

	StructurePiece(StructureBoundingBox box, String material) {
		this.box = box;
		this.material = material;
	}

	/** Writes the blocks of the piece that lie inside limit, and answers whether it wrote any. */
	boolean write(World world, StructureBoundingBox limit) {
		boolean wrote = false;
		for (int x = box.minX; x <= box.maxX; x++) {
			for (int y = box.minY; y <= box.maxY; y++) {
				for (int z = box.minZ; z <= box.maxZ; z++) {
					if (limit.isInside(x, y, z)) {
						boolean shell = x == box.minX || x == box.maxX || y == box.minY || y == box.maxY || z == box.minZ || z == box.maxZ;
						world.setType(x, y, z, shell ? material : "air");
						wrote = true;
					}
				}
			}
		}
		return wrote;
	}
}
