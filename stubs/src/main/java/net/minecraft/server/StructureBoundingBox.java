// Stand-in for the server's structure bounding box: the blocks from the min to the max corner, both included.
package net.minecraft.server;

public class StructureBoundingBox {
	final int minX, minY, minZ, maxX, maxY, maxZ;

	/** A box that spans all heights. */
	public StructureBoundingBox(int minX, int minZ, int maxX, int maxZ) {
		this(minX, Integer.MIN_VALUE, minZ, maxX, Integer.MAX_VALUE, maxZ);
	}

	public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	boolean isInside(int x, int y, int z) {
		return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
	}
}
