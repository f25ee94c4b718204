/*
 * Builds a witch's hut through the same reflective walk as the well: world handle, worldProvider,
 * chunk provider, and the Random held in the chunk provider's field k. Here the generator's
 * constructor takes that Random plus the player's block x and z. A StructureBoundingBox of
 * half-width radius around the player is then passed with the world handle and the Random to the
 * generator's method a. The Boolean returned by a picks the message sent to the player.
 */
package local.thehutman.worldgen;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

class GenWitchHut {
	public static void generate (Player player, int radius) {

			if (!player.hasPermission("worldgen.command.witch")) {
				player.sendMessage(ChatColor.RED + "You do not have permissions for generating that!");
				return;
			}
		
			Utility.log.info("Generating witch's hut...");
			
			try {
				String pckCraft 		= Utility.FindPackage("CraftWorld");
				// Both lookups scan every loaded package, and each returns the first package in
				// which the named class loads.
				String pckMinecraft 	= Utility.FindPackage("WorldGenWitchHut");
				
				Class<?> clObjCraftWorld		= Class.forName(pckCraft + ".CraftWorld");
				
				Class<?> clObjGenerator 		= Class.forName(pckMinecraft + ".WorldGenWitchHut");
				Class<?> clObjWorld 			= Class.forName(pckMinecraft + ".World");
				Class<?> clObjWorldServer 		= Class.forName(pckMinecraft + ".WorldServer");
				Class<?> clObjWorldProvider 	= Class.forName(pckMinecraft + ".WorldProvider");
				Class<?> clObjStrucBox 			= Class.forName(pckMinecraft + ".StructureBoundingBox");
				Class<?> clObjChunkGen 			= Class.forName(pckMinecraft + ".ChunkProviderGenerate");
				
				Object oCraftWorld = player.getWorld(); // CraftWorld implements World
				
				Method mGetHandle = clObjCraftWorld.getMethod("getHandle");
				Object oCraftWorldHandle = mGetHandle.invoke(oCraftWorld); // CraftWorld.getHandle()
				
				Field fWorldProvider = clObjWorldServer.getField("worldProvider");
				Object oWorldProvider = fWorldProvider.get(oCraftWorldHandle); // WorldServer.worldProvider
				
				Method mGetChunkProvider = clObjWorldProvider.getMethod("getChunkProvider");
				Object oChunkProvider = mGetChunkProvider.invoke(oWorldProvider); // World.worldProvider.getChunkProvider()
				
				Field randField = clObjChunkGen.getDeclaredField("k");
				randField.setAccessible(true);
				Random random = (Random)randField.get(oChunkProvider); // ChunkProviderGenerate.k
				
				Block block = player.getLocation().getBlock();
				int x = block.getX();
				int z = block.getZ();

				// getConstructor finds only a public constructor with exactly these parameter
				// types. If none exists, NoSuchMethodException is caught below.
				Constructor<?> cGen = clObjGenerator.getConstructor(Random.class, int.class, int.class);
				cGen.setAccessible(true);
				Object oGen = cGen.newInstance(
						random, 
						x,
						z);

				// The four ints are the box corners, built from the player's position and the
				// radius. For example, x=100, z=200 and radius 50 give 50, 150, 150, 250, a
				// 101-by-101 block square.
				Constructor<?> cBox = clObjStrucBox.getConstructor(int.class, int.class, int.class, int.class);
				Object oBox = cBox.newInstance(
						x - radius,
						z - radius,
						x + radius,
						z + radius);
				
				// The parameter types must match exactly: the runtime class of the Random read
				// above, and the box class loaded earlier.
				Method generateMethod = clObjGenerator.getDeclaredMethod("a", new Class[]{
						clObjWorld,
						random.getClass(),
						clObjStrucBox
						});
				
				boolean generated = (Boolean)generateMethod.invoke(oGen, 
						oCraftWorldHandle, 
						random, 
						oBox);

				if (!generated) {
					player.sendMessage(ChatColor.RED + "Unable to generate a witch's hut at this location.");
				} else {
					Utility.log.info("Witch's hut generated at: (" + x + "," + z + ")");
					player.sendMessage("Generated a new witch's hut!");
				}
				
			} catch (Exception e) {
				player.sendMessage(ChatColor.RED + "Error: Unable to generate a witch's hut on this server! See the console for details.");
				e.printStackTrace();
			} 
			
		}
}
