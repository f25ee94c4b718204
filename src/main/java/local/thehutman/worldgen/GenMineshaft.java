/*
 * Starts a mineshaft at the player's chunk by calling the server's internal structure classes
 * through reflection. After the permission check, the code resolves the world handle, world
 * provider and chunk provider to borrow the chunk generator's Random. A mineshaft structure start
 * is created from the chunk coordinates. Those coordinates are then turned into the block at the
 * chunk's centre to frame a square box of the given radius. The build method a is looked up on
 * StructureStart rather than on the generator class itself, and its result is not inspected.
 */
package local.thehutman.worldgen;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

class GenMineshaft {
	/**
	 * Requires worldgen.command.mineshaft. Any reflection failure is printed to the console,
	 * and the player is told.
	 */
	static public void generate(Player player, int radius) {
		if (!player.hasPermission("worldgen.command.mineshaft")) {
			player.sendMessage(ChatColor.RED + "You do not have permissions for generating that!");
			return;
		}
		
		Utility.log.info("Generating mineshaft...");
		
		try {
			// Get what we need
			String pckCraft = Utility.FindPackage("CraftWorld");
			Class<?> clObjCraftWorld = Class.forName(pckCraft + ".CraftWorld");
			
			String pckMinecraft = Utility.FindPackage("WorldGenMineshaftStart");
			Class<?> clObjGenerator = Class.forName(pckMinecraft + ".WorldGenMineshaftStart");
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
			// The start is built from chunk numbers, so where the player stands inside the chunk
			// does not change its position.
			int x = block.getChunk().getX();
			int z = block.getChunk().getZ();
			
			Constructor<?> cGen = clObjGenerator.getConstructor(new Class[] { clObjWorld, Random.class, int.class, int.class});
			cGen.setAccessible(true);
			// The conversion below must stay after this call, because the constructor needs the
			// raw chunk numbers. The converted values only feed the box and the log.
			Object oGen = cGen.newInstance(oCraftWorldHandle, random, x, z);
			// Chunk coordinates to the block at the chunk's centre
			x = (x << 4) + 8;
			// Example: chunk 6 gives (6<<4)+8 = 104, and chunk -3 gives -48+8 = -40, because the
			// shift keeps the sign for negative chunks.
			z = (z << 4) + 8;
			
			Constructor<?> cBox = clObjStrucBox.getConstructor(new Class[] { int.class, int.class, int.class, int.class });		
			// With centre 104 and radius 32, the box spans 72 to 136 on that axis.
			Object oBox = cBox.newInstance(x - radius, z - radius, x + radius, z + radius);

			// Get the method to generate with
			Method generateMethod = clObjStruc.getDeclaredMethod("a", 
					new Class[] { clObjWorld, random.getClass(), clObjStrucBox });
			
			// The return value is not checked, so any call that finishes without throwing is
			// reported as a success.
			generateMethod.invoke(oGen, oCraftWorldHandle, random, oBox);
			
			Utility.log.info("Mineshaft generated at: (" + x + "," + z + ") radius " + radius);
			player.sendMessage("Generated a mineshaft!");
			
		} catch (Exception e) {
			player.sendMessage(ChatColor.RED + "Error: Unable to generate a mineshaft on this server! See the console for details.");
			e.printStackTrace();
		}
	}
}
