// Stand-in for the server's world of one dimension, whose provider holds the chunk generator.
package net.minecraft.server;

public class WorldServer extends World {
	public final WorldProvider worldProvider;

	public WorldServer(long seed, String ground) {
		super(ground);
		worldProvider = new WorldProvider(new ChunkProviderGenerate(seed));
	}
}
