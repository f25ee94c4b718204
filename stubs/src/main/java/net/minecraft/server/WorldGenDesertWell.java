// Stand-in for the server's desert well: a 5 by 5 sandstone basin with water in its middle, only on sand.
package net.minecraft.server;

import java.util.Random;

public class WorldGenDesertWell {
	public boolean a(World world, Random random, int x, int y, int z) {
		if (!"sand".equals(world.getType(x, y - 1, z))) {
			return false;
		}
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -2; dz <= 2; dz++) {
				world.setType(x + dx, y - 1, z + dz, dx == 0 && dz == 0 ? "water" : "sandstone");
				if (Math.abs(dx) == 2 || Math.abs(dz) == 2) {
					world.setType(x + dx, y, z + dz, "sandstone");
				}
			}
		}
		return true;
	}
}
