/*
 * Starts the plugin under different server version strings and checks the log it writes. On enable
 * it writes config.yml and lang.yml with their header lines and registers /transit. An older
 * version string makes it warn and disable itself. Edited texts in lang.yml survive a restart, and
 * missing keys are written back.
 */
package de.pelvoria.quicktransit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_7_R3.CraftServer;
import org.junit.Test;

public class MainTest extends StandInServerTest {

	@Test
	public void enablingWritesBothFilesRegistersTheCommandAndDisablingLogs() throws Exception {
		// start returns the log text; the running server's own version string passes the plugin's
		// check.
		String log = start(CraftServer.VERSION);
		assertTrue(log.contains("[QuickTransit] Metrics successfully enabled!"));
		assertTrue(log.contains("[QuickTransit] Plugin successfully enabled!"));
		assertTrue(dataText("config.yml")
				.startsWith("# This is the default Configuration-File of QuickTransit\n"));
		String lang = dataText("lang.yml");
		assertTrue(lang.startsWith("# This is the default Language-File of QuickTransit\n"));
		assertTrue(lang.contains("  notransit: The world %w has no transit."));
		assertTrue(run("join Steve", "op Steve", "say Steve /transit").contains("[Steve] The world world has no transit."));
		// The disable message is looked for in what take returns after the stop.
		server.stop();
		assertTrue(take().contains("[QuickTransit] Plugin successfully disabled!"));
	}

	@Test
	public void aServerOfOneSevenTwoDisablesThePlugin() throws Exception {
		// Under this older version string the plugin warns and disables itself without enabling.
		String log = start("1.7.2-R0.1-SNAPSHOT");
		assertTrue(log.contains("[WARNING] [QuickTransit] Wrong version. Please update your Server!"));
		assertTrue(log.contains("Plugin successfully disabled!"));
		assertFalse(log.contains("Plugin successfully enabled!"));
		// With the plugin disabled, /transit is not handled by it and shows up only as a plain
		// command line.
		assertTrue(run("join Steve", "say Steve /transit").contains("[command] Steve: transit"));
	}

	@Test
	public void editedLangTextsAreKeptAndMissingOnesAreFilledIn() throws Exception {
		start(CraftServer.VERSION);
		// lang.yml is cut down to one edited key before the stop.
		Files.write(dataFile("lang.yml").toPath(), "errors:\n  notransit: 'Nothing in %w'\n".getBytes(StandardCharsets.UTF_8));
		server.stop();
		server = null;
		// The edited text is used after the restart, with %w filled in as the world name.
		assertTrue(run("join Steve", "op Steve", "say Steve /transit").contains("[Steve] Nothing in world"));
		// The missing atransit key has been written back with its default text.
		assertTrue(dataText("lang.yml").contains("  atransit: The world %w already has a transit."));
	}
}
