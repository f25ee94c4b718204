/*
 * Places a jungle temple where the player stands by reaching the server's internal world
 * generation through reflection. The method first checks a permission, then loads the internal
 * classes by name. It follows the world handle to the world provider and the chunk provider, and
 * takes the generator's Random from there. A temple piece is built from the player's block x and
 * z, then asked through its method a to build within a square box sized by radius. Success,
 * refusal by a, or any thrown exception is each reported to the player.
 */
package local.thehutman.worldgen;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

class GenJungleTemple {
	/**
	 * Requires worldgen.command.jungletemple. Any reflection failure is printed to the
	 * console, and the player gets an error message.
	 */
	static public void generate(Player player, int radius) {
		if (!player.hasPermission("worldgen.command.jungletemple")) {
			player.sendMessage(ChatColor.RED + "You do not have permissions for generating that!");
			return;
		}
		
		Utility.log.info("Generating jungle temple...");
		
		try {
			// Get what we need
			String pckCraft = Utility.FindPackage("CraftWorld");
			Class<?> clObjCraftWorld = Class.forName(pckCraft + ".CraftWorld");
			
			// Utility.FindPackage is given the generator class name, and World, WorldServer and
			// the other internal classes are assumed to live in the same package. If any is
			// missing, Class.forName throws into the catch.
			String pckMinecraft = Utility.FindPackage("WorldGenJungleTemple");
			Class<?> clObjGenerator = Class.forName(pckMinecraft + ".WorldGenJungleTemple");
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
			// The cast assumes field k holds a Random. The same object is passed to the
			// constructor and to a, so building draws from the world generator's own Random rather
			// than a fresh one.
			Random random = (Random) randField.get(oChunkProvider);
			
			// Location to place it
			Block block = player.getLocation().getBlock();
			int x = block.getX();
			int z = block.getZ();
			
			Constructor<?> cGen = clObjGenerator.getConstructor(new Class[] { Random.class, int.class, int.class });
			cGen.setAccessible(true);
			Object oGen = cGen.newInstance(random, x, z);
			
			Constructor<?> cBox = clObjStrucBox.getConstructor(new Class[] { int.class, int.class, int.class, int.class });		
			// Example: standing at x=-20, z=30 with radius 8 gives a box from (-28,22) to
			// (-12,38).
			Object oBox = cBox.newInstance(x - radius, z - radius, x + radius, z + radius);
			
			// Get the method to generate with
			Method generateMethod = clObjGenerator.getDeclaredMethod("a", 
					new Class[] { clObjWorld, random.getClass(), clObjStrucBox });
			
			// An exception thrown inside a arrives wrapped by Method.invoke and is handled by the
			// catch. A normal false return only produces the refusal message.
			boolean generated = (Boolean) generateMethod.invoke(oGen, oCraftWorldHandle, random, oBox);
			if (!generated) {
				player.sendMessage(ChatColor.RED + "Unable to generate a jungle temple at this location.");
			} else {
				Utility.log.info("Jungle temple generated at: (" + x + "," + z + ")");
				player.sendMessage("Generated a new jungle temple!");
			}
			
			
		} catch (Exception e) {
			// The player is told, and the trace goes to the console.
			player.sendMessage(ChatColor.RED + "Error: Unable to generate a jungle temple on this server! See the console for details.");
			e.printStackTrace();
		}
	}
}
