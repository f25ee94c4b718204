/*
 * Offers two reflection-driven stronghold builders. One starts a whole stronghold from the
 * player's chunk. The other places a single portal room piece at the player's block. Both follow
 * the same chain: load internal classes by name through Utility.FindPackage, go from the Bukkit
 * world to its server handle, world provider and chunk provider, and take the Random held in that
 * provider's field k. The first sizes a flat square box from the caller's radius. The second
 * ignores the radius and builds a fixed three-dimensional box that also covers height. Any
 * exception is reported to the player and printed to the console.
 */
package local.thehutman.worldgen;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

class GenStronghold {
	/**
	 * Creates a stronghold start from the player's chunk, then calls StructureStart's method a to
	 * place it inside a square box of radius blocks around that chunk's centre.
	 */
	static public void generate(Player player, int radius) {
		if (!player.hasPermission("worldgen.stronghold")) {
			player.sendMessage(ChatColor.RED + "You do not have permissions for generating that!");
			return;
		}
		
		Utility.log.info("Generating stronghold...");
		
		try {
			// Get what we need
			String pckCraft = Utility.FindPackage("CraftWorld");
			Class<?> clObjCraftWorld = Class.forName(pckCraft + ".CraftWorld");
			
			String pckMinecraft = Utility.FindPackage("WorldGenStronghold2Start");
			Class<?> clObjGenerator = Class.forName(pckMinecraft + ".WorldGenStronghold2Start");
			Class<?> clObjWorld = Class.forName(pckMinecraft + ".World");
			Class<?> clObjWorldServer = Class.forName(pckMinecraft + ".WorldServer");
			Class<?> clObjWorldProvider = Class.forName(pckMinecraft + ".WorldProvider");
			Class<?> clObjStruc = Class.forName(pckMinecraft + ".StructureStart");
			Class<?> clObjStrucBox = Class.forName(pckMinecraft + ".StructureBoundingBox");
			Class<?> clObjChunkGen = Class.forName(pckMinecraft + ".ChunkProviderGenerate");
			Object oCraftWorld = player.getWorld();
			Method mGetHandle = clObjCraftWorld.getMethod("getHandle");		
			Object oCraftWorldHandle = mGetHandle.invoke(oCraftWorld);
			
			Field fWorldProvider = clObjWorldServer.getField("worldProvider");
			Object oWorldProvider = fWorldProvider.get(oCraftWorldHandle);
			
			Method mGetChunkProvider = clObjWorldProvider.getMethod("getChunkProvider");
			Object oChunkProvider = mGetChunkProvider.invoke(oWorldProvider);
			
			Field randField = clObjChunkGen.getDeclaredField("k");
			randField.setAccessible(true);
			Random random = (Random) randField.get(oChunkProvider);
			
			// Location to place it
			Block block = player.getLocation().getBlock();
			// Chunk numbers, not block coordinates, are what the start constructor receives below.
			int x = block.getChunk().getX();
			int z = block.getChunk().getZ();
			
			Constructor<?> cGen = clObjGenerator.getConstructor(new Class[] { clObjWorld, Random.class, int.class, int.class });
			cGen.setAccessible(true);
			Object oGen = cGen.newInstance(oCraftWorldHandle, random, x, z);

			// Chunk coordinates to the block at the chunk's centre
			x = (x << 4) + 8;
			// Example: chunk (2,-1) becomes block centre (40,-8). With radius 20 the box runs from
			// (20,-28) to (60,12).
			z = (z << 4) + 8;
			
			Constructor<?> cBox = clObjStrucBox.getConstructor(new Class[] { int.class, int.class, int.class, int.class });		
			Object oBox = cBox.newInstance(x - radius, z - radius, x + radius, z + radius);
			
			// Get the method to generate with
			Method generateMethod = clObjStruc.getDeclaredMethod("a", 
					new Class[] { clObjWorld, random.getClass(), clObjStrucBox });
			
			// As with the other structure starts, the result of a is ignored, and success is
			// reported unless something throws.
			generateMethod.invoke(oGen, oCraftWorldHandle, random, oBox);
			
			Utility.log.info("Stronghold generated at: (" + x + "," + z + ") radius " + radius);
			player.sendMessage("Generated a stronghold!");
			
		} catch (Exception e) {
			player.sendMessage(ChatColor.RED + "Error: Unable to generate a stronghold on this server! See the console for details.");
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds one portal room piece rather than a full stronghold. The radius parameter is
	 * overwritten before use, so callers cannot change the size.
	 */
	static public void generatePortal(Player player, int radius) {
		if (!player.hasPermission("worldgen.command.stronghold")) {
			player.sendMessage(ChatColor.RED + "You do not have permissions for generating that!");
			return;
		}
		
		Utility.log.info("Generating stronghold...");
		
		try {
			// Get what we need
			String pckCraft = Utility.FindPackage("CraftWorld");
			Class<?> clObjCraftWorld = Class.forName(pckCraft + ".CraftWorld");
			
			String pckMinecraft = Utility.FindPackage("WorldGenStrongholdPortalRoom");
			Class<?> clObjGenerator = Class.forName(pckMinecraft + ".WorldGenStrongholdPortalRoom");
			Class<?> clObjWorld = Class.forName(pckMinecraft + ".World");
			Class<?> clObjWorldServer = Class.forName(pckMinecraft + ".WorldServer");
			Class<?> clObjWorldProvider = Class.forName(pckMinecraft + ".WorldProvider");
			Class<?> clObjStrucBox = Class.forName(pckMinecraft + ".StructureBoundingBox");
			Class<?> clObjChunkGen = Class.forName(pckMinecraft + ".ChunkProviderGenerate");
			
			Object oCraftWorld = player.getWorld();
			Method mGetHandle = clObjCraftWorld.getMethod("getHandle");		
			Object oCraftWorldHandle = mGetHandle.invoke(oCraftWorld);
			
			Field fWorldProvider = clObjWorldServer.getField("worldProvider");
			Object oWorldProvider = fWorldProvider.get(oCraftWorldHandle);
			
			Method mGetChunkProvider = clObjWorldProvider.getMethod("getChunkProvider");
			Object oChunkProvider = mGetChunkProvider.invoke(oWorldProvider);
			
			Field randField = clObjChunkGen.getDeclaredField("k");
			randField.setAccessible(true);
			Random random = (Random) randField.get(oChunkProvider);
			
			// Location to place it
			Block block = player.getLocation().getBlock();
			int x = block.getX();
			// Unlike the flat boxes elsewhere, this box has a vertical extent, so the player's y
			// is needed.
			int y = block.getY();
			int z = block.getZ();
			
			// The portal room always uses a fixed size
			radius = 10;
			
			Constructor<?> cBox = clObjStrucBox.getConstructor(new Class[] { int.class, int.class, int.class, int.class, int.class, int.class });		
			// The box starts at the player's feet and rises 10 blocks, reaching 10 blocks each way
			// horizontally. At (0,64,0) it spans (-10,64,-10) to (10,74,10).
			Object oBox = cBox.newInstance(x - radius, y, z - radius, x + radius, y + 10, z + radius);
			
			// The box is built first because this constructor takes it as an argument. The same
			// box is passed again to a as the area to build in.
			Constructor<?> cGen = clObjGenerator.getConstructor(new Class[] { int.class, Random.class, clObjStrucBox, int.class });
			cGen.setAccessible(true);
			Object oGen = cGen.newInstance(0, random, oBox, 0);

			// Get the method to generate with
			Method generateMethod = clObjGenerator.getDeclaredMethod("a", 
					new Class[] { clObjWorld, random.getClass(), clObjStrucBox });
			
			generateMethod.invoke(oGen, oCraftWorldHandle, random, oBox);
			
			// The logged radius is always 10 here, whatever the caller passed in.
			Utility.log.info("Stronghold portal generated at: (" + x + "," + z + ") radius " + radius);
			player.sendMessage("Generated a stronghold portal!");
			
		} catch (Exception e) {
			player.sendMessage(ChatColor.RED + "Error: Unable to generate a stronghold portal on this server! See the console for details.");
			e.printStackTrace();
		}
	}
}
