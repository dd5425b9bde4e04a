/*
 * Opens the menu for a player, clicks a raw slot and checks the output in order: commands,
 * teleport, sound, particles, closing the window and cancelling the click. A click on a slot
 * without an action, on a missing warp, or by a player denied the slot only cancels the click.
 * Clicks outside an open menu are allowed.
 */
package de.pelvoria.quicktransit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_7_R3.CraftServer;
import org.junit.Test;

/**
 * A click in the menu runs the clicked slot's actions.
 */
public class MenuClickTest extends StandInServerTest {

	@Test
	public void aClickRunsTheCommandsAsThePlayerAndFromTheConsole() throws Exception {
		transitWithSlot();
		// &n splits two commands, underscores become spaces, the c: prefix runs the second one
		// from the console, and %p becomes the clicker's name.
		steve("transit slot command spawn&nc:say_hi_%p");
		steve("transit");
		// The player's command runs first, then the console command, then the window closes and
		// the click is cancelled.
		assertTrue(run("click Steve 0").endsWith("[command] Steve: spawn\n[command] CONSOLE: say hi Steve\n[Steve] window closed\n[Steve] click on raw slot 0 cancelled\n"));
	}

	@Test
	public void aTeleportSlotMovesThePlayerThenPlaysItsSoundAndParticles() throws Exception {
		transitWithSlot();
		// Steve stands at 10 65 5 with yaw 45 and pitch 10, so slot teleport stores this spot.
		run("pos Steve 10 65 5 45 10");
		// The particle arguments are height 1, offsets 0.5 0.5 0.5, speed 0.1, amount 20, then the
		// name flame.
		steve("transit slot teleport", "transit slot sound 1 1 level up", "transit slot particle 1 0.5 0.5 0.5 0.1 20 flame");
		run("pos Steve 0 64 0", "say Steve /transit");
		// The teleport comes first, then the sound, then the particles at the target raised by the
		// height: y 65 + 1 = 66.
		assertEquals("[Steve] teleported to world 10.0 65.0 5.0 (yaw 45.0, pitch 10.0)\n"
				+ "[Steve] sound LEVEL_UP (volume 1.0, pitch 1.0)\n"
				+ "[Steve] particles flame x20 at 10.0 66.0 5.0 offset 0.5 0.5 0.5 speed 0.1\n"
				+ "[Steve] window closed\n[Steve] click on raw slot 0 cancelled\n", run("click Steve 0"));
	}

	@Test
	public void aWarpSlotMovesThePlayerToTheEssentialsWarp() throws Exception {
		// The warp file is written under the warp plugin's folder before the server starts, named
		// in lower case as market.yml.
		File warps = new File(folder.getRoot(), "plugins/Essentials/warps");
		warps.mkdirs();
		Files.write(new File(warps, "market.yml").toPath(), "world: world\nx: 100.5\ny: 70.0\nz: -20.5\nyaw: 90.0\npitch: 0.0\n".getBytes(StandardCharsets.UTF_8));
		start(CraftServer.VERSION);
		transitWithSlot();
		// The warp "Market" finds market.yml through lower case; slot 2 gets a warp named nowhere,
		// which has no file.
		steve("transit slot warp Market", "transit slot set 2", "transit slot create", "transit slot warp nowhere", "transit");
		assertTrue(run("click Steve 0").startsWith("[Steve] teleported to world 100.5 70.0 -20.5 (yaw 90.0, pitch 0.0)\n[Steve] window closed\n"));
		steve("transit");
		// With no warp file there is no teleport and the window does not close; the click is only
		// cancelled.
		assertEquals("[Steve] click on raw slot 1 cancelled\n", run("click Steve 1"));
	}

	@Test
	public void aWarpSlotDoesNothingWithoutEssentials() throws Exception {
		transitWithSlot();
		steve("transit slot warp market", "transit");
		// With no warp plugin loaded the warp slot only cancels the click.
		assertEquals("[Steve] click on raw slot 0 cancelled\n", run("click Steve 0"));
	}

	@Test
	public void withoutAnActionNoSoundParticlesOrClosing() throws Exception {
		transitWithSlot();
		steve("transit slot sound 1 1 level up", "transit slot particle 1 0.5 0.5 0.5 0.1 20 flame", "transit");
		// A sound and particles alone are no action, so they are not played and the window stays
		// open.
		assertEquals("[Steve] click on raw slot 0 cancelled\n", run("click Steve 0"));
	}

	@Test
	public void aDeniedSlotDoesNothingButOpsAreNeverDenied() throws Exception {
		transitWithSlot();
		steve("transit slot command spawn");
		// transit.use lets Alex open the menu, and the deny permission for slot 1 of world stops
		// its command.
		run("join Alex", "perm Alex transit.use true", "perm Alex transit.slot.deny.world.1 true", "say Alex /transit");
		assertEquals("[Alex] click on raw slot 0 cancelled\n", run("click Alex 0"));
		// The same deny permission does not stop Steve, who is an op.
		run("perm Steve transit.slot.deny.world.1 true", "say Steve /transit");
		assertTrue(run("click Steve 0").startsWith("[command] Steve: spawn\n"));
	}

	@Test
	public void everyClickInTheMenuIsCancelledAndNoOtherClick() throws Exception {
		transitWithSlot();
		steve("transit");
		// Raw slot 5 is empty but the click is still cancelled because it is in the menu; Alex has
		// no menu open, so the same click is allowed.
		assertEquals("[Steve] click on raw slot 5 cancelled\n", run("click Steve 5"));
		run("join Alex");
		assertEquals("[Alex] click on raw slot 5 allowed\n", run("click Alex 5"));
	}
}
