// Stand-in for the server's world provider: it hands on the world's chunk generator.
package net.minecraft.server;

public class WorldProvider {
	private final ChunkProviderGenerate chunkProvider;

	public WorldProvider(ChunkProviderGenerate chunkProvider) {
		this.chunkProvider = chunkProvider;
	}

	public ChunkProviderGenerate getChunkProvider() {
		return chunkProvider;
	}
}
