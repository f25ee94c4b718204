// Stand-in for the server's world: flat ground of one material up to y 63, air above, and every block set on it.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class World {
	private final String ground;
	private final Map<List<Integer>, String> blocks = new HashMap<>();
	/** The positions set since the host last cleared it, as x, y, z. */
	public final Set<List<Integer>> changed = new HashSet<>();

	public World(String ground) {
		this.ground = ground;
	}

	public String getType(int x, int y, int z) {
		String type = blocks.get(List.of(x, y, z));
		return type != null ? type : y <= 63 ? ground : "air";
	}

	public void setType(int x, int y, int z, String type) {
		blocks.put(List.of(x, y, z), type);
		changed.add(List.of(x, y, z));
	}
}
