/*
 * Works each /transit slot subcommand on the selected slot and checks the reply and the keys under
 * world.objects.<id>. transitWithSlot leaves a transit in world with slot 1 created and selected.
 * Text arguments turn underscores into spaces, and &n splits them into lines. Settings that can be
 * removed take "delete" and lose their key. A numeric argument that does not parse gives the usage
 * and stores nothing.
 */
package de.pelvoria.quicktransit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/**
 * The /transit slot subcommands; each works on the slot selected with slot set (1 at first).
 */
public class SlotCommandsTest extends StandInServerTest {

	@Test
	public void slotAndSlotHelpShowTheSlotHelp() throws Exception {
		run("join Steve", "op Steve");
		String out = steve("transit slot", "transit slot help");
		// Both commands print the same slot help of 15 clickable lines, so 30 in all.
		assertEquals(30, lines(out, "[click: ").size());
		assertTrue(out.contains("[Steve] /transit slot create - creates the selected slot  [click: suggest_command \"/transit slot create \"]"));
	}

	@Test
	public void setSelectsTheSlotTheNextCommandsChange() throws Exception {
		transitWithSlot();
		steve("transit lines 2");
		// Two lines give 18 slots, so 18 is the highest valid id.
		assertTrue(steve("transit slot set 18").contains("[Steve] Slot 18 is selected."));
		steve("transit slot create");
		assertTrue(config().contains("world.objects.18"));
		// 19 is above 2 × 9 and 0 is below 1, so both are refused.
		assertTrue(steve("transit slot set 19").contains("[Steve] There is no slot 19."));
		assertTrue(steve("transit slot set 0").contains("[Steve] There is no slot 0."));
		// The refusals left the selection at 18, read from the static field Executor.slot.
		assertEquals(18, Executor.slot);
		assertTrue(steve("transit slot set").contains("[Steve] Usage: /transit slot set <slotid>"));
	}

	@Test
	public void createFillsTheSlotWithDefaults() throws Exception {
		run("join Steve", "op Steve");
		steve("transit create");
		assertTrue(steve("transit slot create").contains("[Steve] Slot 1 is created."));
		YamlConfiguration config = config();
		assertTrue(config.getBoolean("world.objects.1.enabled"));
		// The name starts with one of the colour codes a, c, b or 6, so the test accepts any of
		// them.
		assertTrue(config.getString("world.objects.1.name").matches("&[acb6]New slot"));
		assertEquals(Arrays.asList("Set me up with /transit slot"), config.getStringList("world.objects.1.lore"));
		// 160 is the default item id, which the move test shows as a stained glass pane; its data
		// value is only checked to be below 15.
		assertEquals(160, config.getInt("world.objects.1.item"));
		assertTrue(config.getInt("world.objects.1.type") < 15);
		assertFalse(config.getBoolean("world.objects.1.enchant"));
		// Creating a slot that exists is refused.
		assertTrue(steve("transit slot create").contains("[Steve] Slot 1 already exists."));
	}

	@Test
	public void deleteRemovesTheSlot() throws Exception {
		transitWithSlot();
		assertTrue(steve("transit slot delete").contains("[Steve] Slot 1 is deleted."));
		assertFalse(config().contains("world.objects.1"));
	}

	@Test
	public void moveTakesEveryValueToTheNewIdAndSelectsIt() throws Exception {
		transitWithSlot();
		steve("transit slot name Hall", "transit slot set 2", "transit slot create", "transit slot set 1");
		// "02" parses to 2, which exists, so the move is refused; "five" is no number and gives
		// the usage.
		assertTrue(steve("transit slot move 02").contains("[Steve] Slot 2 already exists."));
		assertTrue(steve("transit slot move five").contains("[Steve] Usage: /transit slot move <newslotid>"));
		// Neither failed move touched slot 1.
		assertTrue(config().contains("world.objects.1"));
		// "05" parses to 5; every value goes to the new id and the old key is removed.
		assertTrue(steve("transit slot move 05").contains("[Steve] Slot 1 is moved."));
		assertFalse(config().contains("world.objects.1"));
		assertEquals("Hall", config().getString("world.objects.5.name"));
		// After a reload the rename lands on slot 5, because the move also selected the new id.
		steve("transit reload", "transit slot name Harbour");
		assertEquals("Harbour", config().getString("world.objects.5.name"));
		// Slot 5 sits at raw 4 and still shows its default item.
		assertTrue(steve("transit").contains("slot 5 (raw 4): STAINED_GLASS_PANE"));
	}

	@Test
	public void toggleHidesAndShowsTheSlot() throws Exception {
		transitWithSlot();
		assertTrue(steve("transit slot toggle").contains("[Steve] Slot 1 is toggled."));
		assertFalse(config().getBoolean("world.objects.1.enabled"));
		// A disabled slot is left out of the window.
		assertFalse(steve("transit").contains("raw 0"));
		steve("transit slot toggle");
		assertTrue(config().getBoolean("world.objects.1.enabled"));
	}

	@Test
	public void nameJoinsTheWords() throws Exception {
		transitWithSlot();
		// Underscores become spaces and the words are joined with a space.
		assertTrue(steve("transit slot name &aMain_Hall east").contains("[Steve] Slot 1 is renamed."));
		assertEquals("&aMain Hall east", config().getString("world.objects.1.name"));
	}

	@Test
	public void loreSplitsLinesKeepsTheOldLoreAndIsDeleted() throws Exception {
		transitWithSlot();
		// &n splits the text into lines and underscores become spaces.
		assertTrue(steve("transit slot lore First_line&nSecond").contains("[Steve] The lore of slot 1 is changed."));
		assertEquals(Arrays.asList("First line", "Second"), config().getStringList("world.objects.1.lore"));
		// New lines are appended after the old ones; the leading &p part adds no line of its own.
		steve("transit slot lore &p&nThird");
		assertEquals(Arrays.asList("First line", "Second", "Third"), config().getStringList("world.objects.1.lore"));
		assertTrue(steve("transit slot lore delete").contains("[Steve] The lore of slot 1 is deleted."));
		// Delete removes the whole lore key, not just its lines.
		assertNull(config().get("world.objects.1.lore"));
	}

	@Test
	public void itemStoresTheHeldIdDataAndAmount() throws Exception {
		transitWithSlot();
		// 35:4 held three times is stored as item 35, type 4 and amount 3.
		assertTrue(run("hold Steve 35:4 3", "say Steve /transit slot item").contains("[Steve] The item of slot 1 is changed."));
		assertEquals(35, config().getInt("world.objects.1.item"));
		assertEquals(4, config().getInt("world.objects.1.type"));
		assertEquals(3, config().getInt("world.objects.1.amount"));
		// An empty hand (id 0) is refused.
		assertTrue(run("hold Steve 0", "say Steve /transit slot item").contains("[Steve] Hold an item in your hand."));
	}

	@Test
	public void enchantTogglesTheGlow() throws Exception {
		transitWithSlot();
		assertTrue(steve("transit slot enchant").contains("[Steve] The glow of slot 1 is toggled."));
		assertTrue(config().getBoolean("world.objects.1.enchant"));
		steve("transit slot enchant");
		assertFalse(config().getBoolean("world.objects.1.enchant"));
	}

	@Test
	public void commandStoresEachCommandAndIsDeleted() throws Exception {
		transitWithSlot();
		// &n splits the commands and underscores become spaces, while the c: prefix is kept as
		// part of the text.
		assertTrue(steve("transit slot command spawn&nc:give_%p_264").contains("[Steve] The commands of slot 1 are set."));
		assertEquals(Arrays.asList("spawn", "c:give %p 264"), config().getStringList("world.objects.1.commands"));
		// "DELETE" in upper case is taken as delete.
		assertTrue(steve("transit slot command DELETE").contains("[Steve] The commands of slot 1 are deleted."));
		assertNull(config().get("world.objects.1.commands"));
	}

	@Test
	public void teleportStoresWhereThePlayerStandsAndIsDeleted() throws Exception {
		transitWithSlot();
		// The player's world, exact coordinates, yaw and pitch are stored under teleport.
		assertTrue(run("pos Steve 10.5 70 -3 90 15", "say Steve /transit slot teleport").contains("[Steve] Slot 1 teleports to where you stand."));
		YamlConfiguration config = config();
		assertEquals("world", config.getString("world.objects.1.teleport.world"));
		assertEquals(10.5, config.getDouble("world.objects.1.teleport.x"), 0);
		assertEquals(70, config.getDouble("world.objects.1.teleport.y"), 0);
		assertEquals(-3, config.getDouble("world.objects.1.teleport.z"), 0);
		assertEquals(90, config.getDouble("world.objects.1.teleport.yaw"), 0);
		assertEquals(15, config.getDouble("world.objects.1.teleport.pitch"), 0);
		assertTrue(steve("transit slot teleport delete").contains("[Steve] The teleport of slot 1 is deleted."));
		assertNull(config().get("world.objects.1.teleport"));
	}

	@Test
	public void warpStoresTheNameAndIsDeleted() throws Exception {
		transitWithSlot();
		// The warp name is stored as typed, case included.
		assertTrue(steve("transit slot warp Market").contains("[Steve] The warp of slot 1 is set."));
		assertEquals("Market", config().getString("world.objects.1.warp"));
		assertTrue(steve("transit slot warp delete").contains("[Steve] The warp of slot 1 is deleted."));
		assertNull(config().get("world.objects.1.warp"));
		// More than one word gives the usage.
		assertTrue(steve("transit slot warp a b").contains("[Steve] Usage: /transit slot warp <delete/warp>"));
	}

	@Test
	public void soundIsSetListedAndDeleted() throws Exception {
		transitWithSlot();
		// The order is volume 1, pitch 0.5, then the name words, stored as LEVEL_UP.
		assertTrue(steve("transit slot sound 1 0.5 level up").contains("[Steve] The sound of slot 1 is changed."));
		assertEquals("LEVEL_UP", config().getString("world.objects.1.sound.name"));
		assertEquals(1, config().getDouble("world.objects.1.sound.volume"), 0);
		assertEquals(0.5, config().getDouble("world.objects.1.sound.pitch"), 0);
		assertTrue(steve("transit slot sound list").contains("[Steve] The sound names: http://bit.ly/1hMHh1B"));
		assertTrue(steve("transit slot sound delete").contains("[Steve] The sound of slot 1 is deleted."));
		assertNull(config().get("world.objects.1.sound"));
		// A volume that is not a number gives the usage, and the check below shows nothing was
		// stored.
		assertTrue(steve("transit slot sound loud 1 click", "transit slot enchant").contains("[Steve] Usage: /transit slot sound <volume> <pitch> <name>"));
		assertNull(config().get("world.objects.1.sound"));
		// Two numbers without a name also give the usage.
		assertTrue(steve("transit slot sound 1 1").contains("[Steve] Usage: /transit slot sound <volume> <pitch> <name>"));
	}

	@Test
	public void particleIsSetListedAndDeleted() throws Exception {
		transitWithSlot();
		// The arguments are height 1.5, offsets 0 0.2 0, speed 0.1 and amount 20, and the words
		// "happy villager" are upper-cased and joined with no separator; ParticleEffect.fromName
		// ignores case, so it matches happyVillager.
		assertTrue(steve("transit slot particle 1.5 0 0.2 0 0.1 20 happy villager").contains("[Steve] The particles of slot 1 are changed."));
		YamlConfiguration config = config();
		assertEquals("HAPPYVILLAGER", config.getString("world.objects.1.effect.name"));
		assertEquals(1.5, config.getDouble("world.objects.1.effect.height"), 0);
		// 0.2 and 0.1, unlike 1.5 and 20, are not exact in binary, so a small tolerance is
		// allowed.
		assertEquals(0.2, config.getDouble("world.objects.1.effect.offsetY"), 0.0001);
		assertEquals(0.1, config.getDouble("world.objects.1.effect.speed"), 0.0001);
		assertEquals(20, config.getInt("world.objects.1.effect.amount"));
		assertTrue(steve("transit slot particle list").contains("[Steve] The particle names: http://bit.ly/1kx2KeC"));
		assertTrue(steve("transit slot particle delete").contains("[Steve] The particles of slot 1 are deleted."));
		assertNull(config().get("world.objects.1.effect"));
		// "fast" in place of the speed gives the usage, and nothing is stored.
		assertTrue(steve("transit slot particle 1 0 0 0 fast 20 flame", "transit slot enchant").contains("[Steve] Usage: /transit slot particle <height>"));
		assertNull(config().get("world.objects.1.effect"));
		// Six numbers with no name also give the usage.
		assertTrue(steve("transit slot particle 1 0 0 0 0 20").contains("[Steve] Usage: /transit slot particle <height>"));
	}

	@Test
	public void nopermStoresTheTextAndIsDeleted() throws Exception {
		transitWithSlot();
		// Underscores become spaces in the stored text.
		assertTrue(steve("transit slot noperm VIPs_only").contains("[Steve] The no-permission text of slot 1 is set."));
		assertEquals("VIPs only", config().getString("world.objects.1.noperm"));
		assertTrue(steve("transit slot noperm delete").contains("[Steve] The no-permission text of slot 1 is deleted."));
		assertNull(config().get("world.objects.1.noperm"));
	}
}
