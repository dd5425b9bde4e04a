/*
 * Checks the guards each /transit handler runs before it changes anything: it refuses the console,
 * refuses a player without the permission, needs a transit in the sender's world and needs the
 * selected slot to exist, and it bounds the line count. The two lists split the handlers that need
 * only the world's transit from those that also need slot 1. Each test sends every command once
 * and counts one matching error line per command.
 */
package de.pelvoria.quicktransit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The checks every handler makes before it changes anything.
 */
public class CommandErrorsTest extends StandInServerTest {

	/**
	 * Handlers that need a transit in the sender's world but no existing slot; slot set and slot
	 * create are here because they must work before the slot exists.
	 */
	private static final String[] WORLD_COMMANDS = {"transit delete", "transit name Hall", "transit item", "transit lines 3",
			"transit sound 1 1 click", "transit auto",
			"transit slot set 1", "transit slot create"};
	/**
	 * Handlers that also need the selected slot, which is 1 while nothing else has been set.
	 */
	private static final String[] SLOT_COMMANDS = {"transit slot delete", "transit slot move 2", "transit slot toggle",
			"transit slot name Hall", "transit slot lore Hall", "transit slot item", "transit slot enchant", "transit slot command spawn",
			"transit slot teleport", "transit slot warp market", "transit slot sound delete", "transit slot particle delete",
			"transit slot noperm Hall"};

	@Test
	public void theConsoleIsRefused() throws Exception {
		// The console is refused before anything else is checked, and the reply goes back to the
		// console.
		assertEquals("[console] Only a player can use this command.\n", run("transit info"));
	}

	@Test
	public void everyHandlerRefusesAPlayerWithoutItsPermission() throws Exception {
		// Alex joins without op and is given no permission.
		run("join Alex");
		String[] commands = {"transit", "transit info", "transit reload", "transit create", "transit help", "transit slot",
				"transit slot particle list"};
		String out = "";
		// Each command is run on its own and its output is appended, so the count must equal the
		// sum of the three list lengths: 7 + 8 + 13 = 28 refusals.
		for (String command : concat(commands, concat(WORLD_COMMANDS, SLOT_COMMANDS))) {
			out += run("say Alex /" + command);
		}
		assertEquals(commands.length + WORLD_COMMANDS.length + SLOT_COMMANDS.length, lines(out, "[Alex] You are not allowed to do that.").size());
	}

	@Test
	public void everyHandlerNeedsATransitInTheWorld() throws Exception {
		run("join Steve nether", "op Steve", "hold Steve 264");
		// Plain "transit" is added in front of both lists, which is where the 1 + in the expected
		// count comes from.
		String out = steve(concat(new String[] {"transit"}, concat(WORLD_COMMANDS, SLOT_COMMANDS)));
		assertEquals(1 + WORLD_COMMANDS.length + SLOT_COMMANDS.length, lines(out, "[Steve] The world nether has no transit.").size());
	}

	@Test
	public void everySlotHandlerNeedsTheSlot() throws Exception {
		run("join Steve", "op Steve");
		// A transit exists but slot 1 was never created, so every slot command stops at the slot
		// check.
		steve("transit create");
		String out = steve(SLOT_COMMANDS);
		assertEquals(SLOT_COMMANDS.length, lines(out, "[Steve] There is no slot 1.").size());
	}

	@Test
	public void linesOutsideOneToSixAreRefused() throws Exception {
		transitWithSlot();
		// 0 and 7 lie outside 1 to 6 and "three" is not a number, yet all three get the same
		// message; the stored value stays at the 1 written when the transit was created.
		assertEquals(3, lines(steve("transit lines 0", "transit lines 7", "transit lines three"), "[Steve] A transit has 1 to 6 lines.").size());
		assertEquals(1, config().getInt("world.lines"));
	}

	/**
	 * Returns a new array holding first's elements followed by second's; neither input is changed.
	 */
	private static String[] concat(String[] first, String[] second) {
		String[] all = new String[first.length + second.length];
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(second, 0, all, first.length, second.length);
		return all;
	}
}
