/*
 * Drives each /transit subcommand that works on the whole transit through Steve as an op in the
 * default world "world". Each test checks the chat reply and the values saved under the world's
 * key in config.yml. Many tests then open the menu with plain /transit, or list the inventory, to
 * see that the change reaches the window or the held transit item. Refusals are checked to leave
 * the stored values unchanged.
 */
package de.pelvoria.quicktransit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/**
 * The /transit subcommands that work on the world's transit.
 */
public class CommandsTest extends StandInServerTest {

	@Test
	public void infoShowsTheDescription() throws Exception {
		String out = run("join Steve", "op Steve", "say Steve /transit info");
		// The info lines are expected in a fixed order: name with version, author, main class,
		// then project page.
		assertTrue(out.contains("[Steve] QuickTransit v1.0\n[Steve] Made by: Pelvoria\n[Steve] Executed at: de.pelvoria.quicktransit.Main\n[Steve] Project page: http://www.pelvoria.de\n"));
	}

	@Test
	public void reloadReadsTheEditedFile() throws Exception {
		transitWithSlot();
		// config.yml is changed on disk without the plugin knowing; only the reload makes the new
		// name reach the menu title.
		String edited = dataText("config.yml").replace("name: Transit", "name: Harbour");
		Files.write(dataFile("config.yml").toPath(), edited.getBytes(StandardCharsets.UTF_8));
		assertTrue(steve("transit reload").contains("[Steve] The configuration is reloaded."));
		// One line of the menu gives a window of 9 slots.
		assertTrue(steve("transit").contains("[Steve] window opened: Harbour (9 slots)"));
	}

	@Test
	public void createWritesTheTransitAndHandsOutTheItemOnce() throws Exception {
		assertTrue(run("join Steve", "op Steve", "say Steve /transit create").contains("[Steve] The world world has a transit now."));
		YamlConfiguration config = config();
		assertEquals("Transit", config.getString("world.name"));
		// 345 is the id of the default transit item, which the inventory check below shows as a
		// compass.
		assertEquals(345, config.getInt("world.item"));
		assertEquals(0, config.getInt("world.type"));
		assertEquals(1, config.getInt("world.lines"));
		assertTrue(config.getBoolean("world.auto"));
		// The item goes into slot 1 (raw 0), labelled with the transit name and a right-click
		// hint.
		assertTrue(run("inv Steve").contains("slot 1 (raw 0): COMPASS:0 x1 \"Transit (right click)\""));
		// A second create is refused and hands out no second item, so raw slot 1 stays empty.
		assertTrue(steve("transit create").contains("[Steve] The world world already has a transit."));
		assertFalse(run("inv Steve").contains("raw 1"));
	}

	@Test
	public void deleteRemovesTheTransitAndItsItem() throws Exception {
		transitWithSlot();
		assertTrue(steve("transit delete").contains("[Steve] The transit of world is deleted."));
		assertFalse(config().contains("world"));
		// Deleting the transit also takes its item out of the player's inventory.
		assertFalse(run("inv Steve").contains("COMPASS"));
	}

	@Test
	public void nameIsStoredAndPutOnTheHeldItem() throws Exception {
		transitWithSlot();
		// Underscores become spaces and the words are joined with a space; the colour code is
		// stored raw in the config but does not show in the item's name.
		assertTrue(steve("transit name &bMain_Line North").contains("[Steve] The transit of world is renamed."));
		assertEquals("&bMain Line North", config().getString("world.name"));
		assertTrue(run("inv Steve").contains("COMPASS:0 x1 \"Main Line North\""));
		assertTrue(steve("transit").contains("window opened: Main Line North"));
		// With no name words only the usage is sent.
		assertTrue(steve("transit name").contains("[Steve] Usage: /transit name <name>"));
	}

	@Test
	public void itemTakesTheHeldItemInPlaceOfTheOldOne() throws Exception {
		transitWithSlot();
		// hold takes an id and an amount, here 264 five times; the held stack keeps its amount of
		// 5 and gets the transit label, and no compass is left.
		String out = run("hold Steve 264 5", "say Steve /transit item", "inv Steve");
		assertTrue(out.contains("[Steve] The transit item of world is changed."));
		assertEquals(264, config().getInt("world.item"));
		assertTrue(out.contains("slot 1 (raw 0): DIAMOND:0 x5 \"Transit (right click)\""));
		assertFalse(out.contains("COMPASS"));
		steve("transit name Harbour");
		// After a rename the item carries the plain name without the right-click hint.
		assertTrue(run("hold Steve 265", "say Steve /transit item", "inv Steve").contains("IRON_INGOT:0 x1 \"Harbour\""));
	}

	@Test
	public void itemRefusesAnEmptyHandTheSameItemAndDataValues() throws Exception {
		run("join Steve", "op Steve");
		steve("transit create");
		// Holding the current transit item (345) is refused.
		assertTrue(run("hold Steve 345", "say Steve /transit item").contains("[Steve] This is already the transit item of world."));
		// 35:4 is id 35 with data value 4; an item with a data value is refused.
		assertTrue(run("hold Steve 35:4", "say Steve /transit item").contains("[Steve] This item can not be the transit item"));
		run("say Steve /transit delete");
		steve("transit create");
		run("hold Steve 0");
		assertTrue(run("say Steve /transit item").contains("[Steve] Hold an item in your hand."));
		// None of the three refusals changed the stored item id.
		assertEquals(345, config().getInt("world.item"));
	}

	@Test
	public void linesSetsTheMenuSize() throws Exception {
		transitWithSlot();
		assertTrue(steve("transit lines 3").contains("[Steve] The lines of the transit of world are changed."));
		assertEquals(3, config().getInt("world.lines"));
		// Three lines of 9 give 27 slots.
		assertTrue(steve("transit").contains("window opened: Transit (27 slots)"));
		assertTrue(steve("transit lines").contains("[Steve] Usage: /transit lines <lines>"));
	}

	@Test
	public void soundIsSetPlayedListedAndDeleted() throws Exception {
		transitWithSlot();
		// After volume 0.5 and pitch 2, the rest of the words are upper-cased and joined with an
		// underscore, so "note pling" is stored as NOTE_PLING.
		assertTrue(steve("transit sound 0.5 2 note pling").contains("[Steve] The sound of the transit of world is changed."));
		assertEquals("NOTE_PLING", config().getString("world.sound.name"));
		// Opening the menu plays the world's sound with its stored volume and pitch.
		assertTrue(steve("transit").contains("[Steve] sound NOTE_PLING (volume 0.5, pitch 2.0)"));
		assertTrue(steve("transit sound list").contains("[Steve] The sound names: http://bit.ly/1hMHh1B"));
		assertTrue(steve("transit sound delete").contains("[Steve] The sound of the transit of world is deleted."));
		assertNull(config().get("world.sound"));
		// A volume that is not a number gives the usage, and the following check shows nothing was
		// stored.
		assertTrue(steve("transit sound loud 2 click", "transit auto").contains("[Steve] Usage: /transit sound <volume> <pitch> <name>"));
		assertNull(config().get("world.sound"));
		// Too few words also give the usage.
		assertTrue(steve("transit sound 1").contains("[Steve] Usage: /transit sound <volume> <pitch> <name>"));
	}

	@Test
	public void autoTogglesHandingOutTheItem() throws Exception {
		transitWithSlot();
		assertTrue(steve("transit auto").contains("[Steve] Handing out the transit item in world is toggled."));
		// Create sets auto to true, so one toggle makes it false and a second makes it true again.
		assertFalse(config().getBoolean("world.auto"));
		steve("transit auto");
		assertTrue(config().getBoolean("world.auto"));
	}

	@Test
	public void anyOtherWordShowsTheHelpAndMoreWordsAreWrongSyntax() throws Exception {
		String out = run("join Steve", "op Steve", "say Steve /transit help");
		assertTrue(out.contains("[Steve] /transit create - creates the transit of this world  [click: suggest_command \"/transit create \"]"));
		// The help shows 11 lines, each with a click that suggests its command.
		assertEquals(11, lines(out, "[click: ").size());
		// Three words that match no subcommand give the wrong-syntax message, not the help.
		assertTrue(steve("transit what now").contains("[Steve] Wrong syntax. Type /transit help for the commands."));
	}
}
