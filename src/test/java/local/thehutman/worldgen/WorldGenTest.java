/*
 * Drives the WorldGen plug-in through ConsoleHost, one typed line per test, and checks both the
 * text sent back and the blocks the world records as set. The run helper builds a fresh host from
 * the ground, player position and optional permission list, then loads the plug-in from the test
 * class path and dispatches the line. The changed helper can only be called after run, since host
 * is null until then. Dispatch clears the changed set before the command runs, so it holds only
 * that command's blocks.
 */
package local.thehutman.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.bukkit.craftbukkit.ConsoleHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Runs the plug-in in the console host, with the player at 100 64 -40: chunk 6 -3, whose centre is 104 -40. */
class WorldGenTest {
	/**
	 * JUnit makes a new instance for each test, so this buffer only ever holds one test's output.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleHost host;

	private String run(String ground, String permissions, String line) throws Exception {
		Properties settings = new Properties();
		settings.setProperty("ground", ground);
		settings.setProperty("player", "100 64 -40");
		// Leaving permissions unset makes the player an operator who holds every permission.
		if (permissions != null) {
			settings.setProperty("permissions", permissions);
		}
		host = new ConsoleHost(settings, new PrintStream(out, true));
		host.load(getClass().getClassLoader());
		host.dispatch(line);
		return out.toString();
	}

	private Set<List<Integer>> changed() {
		return host.world.getHandle().changed;
	}

	@Test
	void enablesThePluginThatPluginYmlNames() throws Exception {
		host = new ConsoleHost(new Properties(), new PrintStream(out, true));
		assertTrue(host.load(getClass().getClassLoader()) instanceof WorldGen);
		assertEquals("WorldGen", Utility.log.getName());
	}

	@Test
	void refusesTheConsole() throws Exception {
		// Without a leading slash the host sends the line from the console rather than from the
		// player.
		assertEquals("Error: You need to be in-game to use WorldGen!", run("grass", null, "worldgen village").lines().findFirst().get());
	}

	@Test
	void showsTheUsageForTooManyArguments() throws Exception {
		// When the command returns false, the host prints the plugin.yml usage with <command>
		// replaced by the typed word.
		assertTrue(run("grass", null, "/worldgen a b c").startsWith("/worldgen <type> [radius]"));
	}

	@Test
	void listsTheValidTypesForAnUnknownOne() throws Exception {
		assertTrue(run("grass", null, "/worldgen castle").startsWith("Valid types are: village, witch,"));
	}

	@Test
	void refusesATypeThatThePlayerHasNoPermissionFor() throws Exception {
		// The player is granted only the witch permission, so the village check fails.
		assertTrue(run("grass", "worldgen.command.witch", "/worldgen village").startsWith("You do not have permissions for generating that!"));
		assertTrue(changed().isEmpty());
	}

	@ParameterizedTest
	@CsvSource({
		"/worldgen village 40,    Generated a new village!,         64,  144, 0,  255, -80, 0",
		"/worldgen witch,         Generated a new witch's hut!,     50,  150, 0,  255, -90, 10",
		"/worldgen dtemple 16,    Generated a new desert temple!,   84,  116, 0,  255, -56, -24",
		"/worldgen jtemple,       Generated a new jungle temple!,   50,  150, 0,  255, -90, 10",
		"/worldgen well,          Generated a new well!,            98,  102, 63, 64,  -42, -38",
		"/worldgen stronghold 32, Generated a stronghold!,          72,  136, 0,  255, -72, -8",
		"/worldgen shportal,      Generated a stronghold portal!,   90,  110, 64, 74,  -50, -30",
		"/worldgen mineshaft 20,  Generated a mineshaft!,           84,  124, 0,  255, -60, -20"
	})
	void placesEachTypeInsideItsSquare(String line, String message, int minX, int maxX, int minY, int maxY, int minZ, int maxZ) throws Exception {
		// Village 40 is centred on 104 -40, giving x 104±40 = 64..144 and z -40±40 = -80..0. The y
		// range 0..255 leaves height unchecked.
		assertTrue(run("sand", null, line).startsWith(message + "\n"));
		assertFalse(changed().isEmpty());
		for (List<Integer> block : changed()) {
			assertTrue(block.get(0) >= minX && block.get(0) <= maxX && block.get(1) >= minY && block.get(1) <= maxY
					&& block.get(2) >= minZ && block.get(2) <= maxZ, line + " set " + block);
		}
	}

	@Test
	void placesNoWellOffSand() throws Exception {
		// On grass, the block under the player is not sand, so the desert well refuses.
		assertTrue(run("grass", null, "/worldgen well").startsWith("Unable to generate a well at this location.  Be sure you are on sand."));
		assertTrue(changed().isEmpty());
	}

	@Test
	void tellsWhenATemplePieceWritesNothing() throws Exception {
		assertTrue(run("sand", null, "/worldgen dtemple -1").startsWith("Unable to generate a desert temple at this location."));
		assertTrue(changed().isEmpty());
	}

	@Test
	void takesRadius50WhenNoneIsGiven() throws Exception {
		run("sand", null, "/worldgen village");
		// Takes each block's larger x or z distance from the chunk centre 104 -40. A maximum of
		// exactly 50 shows that blocks reach the square's edge but never pass it.
		int farthest = changed().stream().mapToInt(block -> Math.max(Math.abs(block.get(0) - 104), Math.abs(block.get(2) + 40))).max().getAsInt();
		assertEquals(50, farthest);
	}
}
