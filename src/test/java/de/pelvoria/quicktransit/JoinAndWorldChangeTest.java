/*
 * Checks that a player who joins, or moves into, a world whose auto flag is true gets the transit
 * item. A stack of the transit's id already held is relabelled with the current name rather than
 * joined by a second one. With auto off, neither path hands anything out.
 */
package de.pelvoria.quicktransit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Where the world's auto is true, a player who joins or comes into it gets the transit item.
 */
public class JoinAndWorldChangeTest extends StandInServerTest {

	@Test
	public void joiningHandsOutTheItemOrRelabelsTheOneHeld() throws Exception {
		transitWithSlot();
		assertTrue(run("join Alex", "inv Alex").contains("[Alex]   slot 1 (raw 0): COMPASS:0 x1 \"Transit (right click)\""));
		steve("transit name Harbour");
		// Alex already holds 345 on joining again, so that stack is renamed to Harbour and only
		// one compass appears in the listing.
		String out = run("hold Alex 345", "join Alex", "inv Alex");
		assertTrue(out.contains("[Alex]   slot 1 (raw 0): COMPASS:0 x1 \"Harbour\""));
		assertEquals(1, lines(out, "COMPASS").size());
	}

	@Test
	public void changingWorldDoesTheSameForTheNewWorld() throws Exception {
		transitWithSlot();
		// The nether has no transit, so joining there gives nothing; moving to world then gives
		// the item.
		assertFalse(run("join Alex nether", "inv Alex").contains("COMPASS"));
		assertTrue(run("world Alex world", "inv Alex").contains("[Alex]   slot 1 (raw 0): COMPASS:0 x1 \"Transit (right click)\""));
		steve("transit name Harbour");
		// Leaving and coming back relabels the held compass with the new name.
		assertTrue(run("world Alex nether", "world Alex world", "inv Alex").contains("[Alex]   slot 1 (raw 0): COMPASS:0 x1 \"Harbour\""));
	}

	@Test
	public void withAutoOffNothingIsHandedOut() throws Exception {
		transitWithSlot();
		steve("transit auto");
		// Bob joins the nether and then moves to world, so the world-change path is checked with
		// auto off as well as the join path.
		assertFalse(run("join Alex", "join Bob nether", "world Bob world", "inv Alex", "inv Bob").contains("COMPASS"));
	}
}
