/*
 * Checks the window Inv builds: its size from the line count, which slots show, and each slot's
 * item, amount, name, lore and glow. It also checks the world sound played on opening and who can
 * open the menu with the transit item. A further test covers the no-permission lore line for
 * denied slots.
 */
package de.pelvoria.quicktransit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The menu as Inv builds it, opened with /transit or the transit item.
 */
public class MenuTest extends StandInServerTest {

	@Test
	public void theMenuShowsTheEnabledSlotsAndPlaysTheWorldSound() throws Exception {
		transitWithSlot();
		run("hold Steve 35:4 3");
		steve("transit lines 2", "transit sound 1 2 click", "transit slot item", "transit slot name &cHall", "transit slot lore One&nTwo",
				"transit slot enchant", "transit slot set 2", "transit slot create", "transit slot toggle", "transit slot set 12", "transit slot create");
		String out = steve("transit");
		// The expected item and glow follow isApril and isChristmas: a record or a chest without
		// glow on those answers, otherwise the held wool 35:4 with glow.
		Inv inv = new Inv(null);
		String item = inv.isApril() ? "RECORD_\\w+:0" : inv.isChristmas() ? "CHEST:0" : "WOOL:4";
		String glow = inv.isApril() || inv.isChristmas() ? "" : " glow";
		// Two lines give 18 slots; slot 2 is missing because it is disabled, slot 12 shows its
		// defaults with amount 0, and the world sound comes after the slots.
		assertTrue(out, out.matches("(?s).*\\[Steve\\] window opened: Transit \\(18 slots\\)\n"
				+ "\\[Steve\\]   slot 1 \\(raw 0\\): " + item + " x3 \"Hall\" lore \\[One, Two\\]" + glow + "\n"
				+ "\\[Steve\\]   slot 12 \\(raw 11\\): [^\n]* x0 \"New slot\" lore \\[Set me up with /transit slot\\]\n"
				+ "\\[Steve\\] sound CLICK \\(volume 1.0, pitch 2.0\\)\n"));
	}

	@Test
	public void rightClickWithTheTransitItemOpensTheMenu() throws Exception {
		transitWithSlot();
		// The default transit item 345 with data 0 opens the menu.
		assertTrue(run("rightclick Steve").contains("[Steve] window opened: Transit (9 slots)"));
		// 345:1 differs by its data value and 264 is another item, so neither opens the menu.
		assertFalse(run("hold Steve 345:1", "rightclick Steve", "hold Steve 264", "rightclick Steve").contains("window opened"));
		run("join Alex", "hold Alex 345");
		// Without transit.use, Alex cannot open the menu.
		assertFalse(run("rightclick Alex").contains("window opened"));
		assertTrue(run("perm Alex transit.use true", "rightclick Alex").contains("[Alex] window opened"));
		run("join Notch nether", "op Notch");
		// The nether has no transit, so a right click there gives no output at all.
		assertEquals("", run("rightclick Notch"));
	}

	@Test
	public void aDeniedSlotShowsTheNoPermissionLineToNonOpsOnly() throws Exception {
		transitWithSlot();
		// Slot 2 has its lore deleted and gets its own no-permission text.
		steve("transit slot set 2", "transit slot create", "transit slot lore delete", "transit slot noperm VIPs_only");
		run("join Alex", "perm Alex transit.use true", "perm Alex transit.slot.deny.world.1 true", "perm Alex transit.slot.deny.world.2 true");
		String out = run("say Alex /transit");
		// Slot 1 keeps its lore and gets the default no-permission line after it; slot 2 has no
		// lore, so its text stands alone.
		assertTrue(out.contains("\"New slot\" lore [Set me up with /transit slot, You may not use this slot.]"));
		assertTrue(out.contains("\"New slot\" lore [VIPs only]"));
		steve("transit slot set 1", "transit slot noperm Gold_members", "transit slot set 2", "transit slot noperm delete");
		out = run("say Alex /transit");
		// Custom and default texts swap once slot 1 gets a text and slot 2's is deleted.
		assertTrue(out.contains("\"New slot\" lore [Set me up with /transit slot, Gold members]"));
		assertTrue(out.contains("\"New slot\" lore [You may not use this slot.]"));
		// Steve is an op, so he sees no no-permission line even with the deny permission.
		assertFalse(run("perm Steve transit.slot.deny.world.2 true", "say Steve /transit").contains("You may not"));
	}
}
