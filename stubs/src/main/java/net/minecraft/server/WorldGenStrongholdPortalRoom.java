// Stand-in for the server's stronghold portal room: a hollow box of stone bricks that fills the box it is made from.
package net.minecraft.server;

import java.util.Random;

public class WorldGenStrongholdPortalRoom extends StructurePiece {
	public WorldGenStrongholdPortalRoom(int depth, Random random, StructureBoundingBox box, int orientation) {
		super(box, "stone_brick");
	}

	public boolean a(World world, Random random, StructureBoundingBox limit) {
		return write(world, limit);
	}
}
