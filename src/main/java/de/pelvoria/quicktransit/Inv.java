/*
 * Builds the per-world transit menu as an inventory laid out from the plugin config and opens it
 * for a player. fromConfig is the entry point: it creates the inventory, then places an item in
 * each enabled configured slot and decorates it through the slot helpers. Those helpers all read
 * the item back from the inventory field, so create must run before any of them. Slots are 1-based
 * in every public method and turned into 0-based inventory indexes. On the first of April and on
 * 24 to 26 December, other item ids replace the configured ones, and the menu opens with an
 * optional world sound.
 */
package de.pelvoria.quicktransit;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.minecraft.server.v1_7_R3.NBTTagCompound;
import net.minecraft.server.v1_7_R3.NBTTagList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_7_R3.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inv {
	
	private Main main;
	/**
	 * Set only by create and null until then, so the slot helpers and show fail if they are called
	 * first.
	 */
	private Inventory inv;
	
	public Inv(Main instance) {
		main = instance;
	}
	
	public Inventory getInv() {
		return inv;
	}
	public void setInv(Inventory inv) {
		this.inv = inv;
	}
	
	/**
	 * The size is lines times 9, so 3 lines give a 27-slot inventory; '&' codes in the title
	 * become colors.
	 */
	public void create(int lines, String name) {
		setInv(main.getServer().createInventory(null, lines * 9, ChatColor.translateAlternateColorCodes('&', name)));
	}
	
	public void show(Player user) {
		user.getPlayer().openInventory(getInv());
	}
	
	/**
	 * The item starts with amount 0 and uses type as its data byte; fromConfig sets the real
	 * amount right after placing it.
	 */
	public void addItem(int slot, int id, int type) {
		Inventory i = getInv();
		ItemStack item = new ItemStack(Material.getMaterial(id), 0, (short) 0, (byte) type);
		i.setItem(slot - 1, item);
	}
	
	public void addEnchant(int slot) {
		ItemStack item = getInv().getItem(slot - 1);
		getInv().setItem(slot - 1, addGlow(item));
	}
	
	/**
	 * Works on an NMS copy of the item. It creates an empty tag if the stack has none, puts an
	 * empty "ench" list under it in place of any existing one, and returns a CraftBukkit mirror of
	 * that copy, which addEnchant stores back in the slot.
	 */
	private ItemStack addGlow(ItemStack item) {
		net.minecraft.server.v1_7_R3.ItemStack nmsStack = CraftItemStack.asNMSCopy(item);
		NBTTagCompound tag = null;
		if (!nmsStack.hasTag()) {
			tag = new NBTTagCompound();
			nmsStack.setTag(tag);
		}
		if (tag == null) tag = nmsStack.getTag();
		NBTTagList ench = new NBTTagList();
		tag.set("ench", ench);
		nmsStack.setTag(tag);
		return CraftItemStack.asCraftMirror(nmsStack);
	}
	
	public void setName(int slot, String name) {
		ItemStack item = getInv().getItem(slot - 1);
		ItemMeta meta = item.getItemMeta();
		// The name always starts with white, ahead of any '&' colors it carries.
		meta.setDisplayName(ChatColor.WHITE + ChatColor.translateAlternateColorCodes('&', name));
		item.setItemMeta(meta);
	}
	
	public void setAmount(int slot, int amount) {
		ItemStack item = getInv().getItem(slot - 1);
		item.setAmount(amount);
	}
	
	/**
	 * Lines are joined with commas and split again, so each config line becomes one gray lore
	 * line; a comma inside a line also starts a new lore line.
	 */
	public void setLore(int slot, List<String> lore) {
		ItemStack item = getInv().getItem(slot - 1);
		ItemMeta meta = item.getItemMeta();
		String finalLore = "";
		for(String s : lore) {
			finalLore += ChatColor.GRAY + ChatColor.translateAlternateColorCodes('&', s) + ",";
		}
		meta.setLore(Arrays.asList(finalLore.split(",")));
		item.setItemMeta(meta);
	}
	
	/**
	 * The item must already have lore, since getLore is looped over directly; fromConfig calls
	 * this only when a lore key exists. The existing lines are grayed again, and the noperm text
	 * is added as a final dark-red line.
	 */
	public void setNoperm(int slot, String noperm) {
		ItemStack item = getInv().getItem(slot - 1);
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.getLore();
		String finalLore = "";
		for(String s : lore) {
			finalLore += ChatColor.GRAY + ChatColor.translateAlternateColorCodes('&', s) + ",";
		}
		finalLore += ChatColor.DARK_RED + ChatColor.translateAlternateColorCodes('&', noperm);
		meta.setLore(Arrays.asList(finalLore.split(",")));
		item.setItemMeta(meta);
	}
	
	/**
	 * Formats today in the server's default time zone as day.month, e.g. "01.04", and compares it
	 * to the fixed date.
	 */
	public boolean isApril() {
		Date today = new Date();
		SimpleDateFormat format = new SimpleDateFormat("dd.MM");
		String todayFormatted = format.format(today);
		if(todayFormatted.contains("01.04")) {
			return true;
		}
		return false;
	}
	
	public boolean isChristmas() {
		Date today = new Date();
		SimpleDateFormat format = new SimpleDateFormat("dd.MM");
		String todayFormatted = format.format(today);
		if(todayFormatted.contains("24.12") || todayFormatted.contains("25.12") || todayFormatted.contains("26.12")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Every key is read under the world's name, e.g. "world.objects.5.item" for slot 5 in a world
	 * called world. Slots run from 1 to lines times 9, and a slot is filled only if its object
	 * exists and its enabled flag is true.
	 */
	public void fromConfig(Player user, World world) {
		create(main.getConfig().getInt(world.getName() + ".lines"), main.getConfig().getString(world.getName() + ".name"));
		for(int i = 1; i <= (main.getConfig().getInt(world.getName() + ".lines") * 9); i++) {
			if(main.getConfig().contains(world.getName() + ".objects." + i)) {
				if(main.getConfig().contains(world.getName() + ".objects." + (i) + ".enabled") && main.getConfig().getBoolean(world.getName() + ".objects." + (i) + ".enabled") == true) {
					if(isApril() == true) {
						// Math.random times 12, floored, gives 0 to 11, so the id is one of 2256
						// through 2267, always with data 0.
						addItem(i, (int) Math.floor(Math.random() * 12) + 2256, 0);
					}
					else if(isChristmas() == true) {
						addItem(i, 54, 0);
					} else {
						addItem(i, main.getConfig().getInt(world.getName() + ".objects." + (i) + ".item"), main.getConfig().getInt(world.getName() + ".objects." + (i) + ".type"));
					}
					setAmount(i, main.getConfig().getInt(world.getName() + ".objects." + (i) + ".amount"));
					setName(i, main.getConfig().getString(world.getName() + ".objects." + (i) + ".name"));
					if(main.getConfig().contains(world.getName() + ".objects." + (i) + ".lore")) {
						setLore(i, main.getConfig().getStringList(world.getName() + ".objects." + (i) + ".lore"));
					}
					// Ops never get the noperm marker; other players get it when they hold the
					// deny permission for this world and slot.
					if(user.isOp() == false && user.hasPermission("transit.slot.deny." + world.getName() + "." + i)) {
						if(main.getConfig().contains(world.getName() + ".objects." + (i) + ".noperm")) {
							if(main.getConfig().contains(world.getName() + ".objects." + (i) + ".lore")) {
								setNoperm(i, main.getConfig().getString(world.getName() + ".objects." + (i) + ".noperm"));
							} else {
								setLore(i, Arrays.asList(main.getConfig().getString(world.getName() + ".objects." + (i) + ".noperm")));
							}
						} else {
							// With no noperm text set for the slot, the language file's gui.noperm
							// text is used in the same two ways.
							Lang lang = new Lang(main);
							if(main.getConfig().contains(world.getName() + ".objects." + (i) + ".lore")) {
								setNoperm(i, lang.getLang().getString("gui.noperm"));
							} else {
								setLore(i, Arrays.asList(ChatColor.DARK_RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("gui.noperm"))));
							}
						}
							
					}
					// The special dates skip the glow, so the replacement items stay plain.
					if(isApril() == false && isChristmas() == false && main.getConfig().getBoolean(world.getName() + ".objects." + (i) + ".enchant") == true) {
						addEnchant(i);
					}
				}
			}
		}
		show(user);
		// The sound keys are read for the player's current world, not the world argument;
		// Sound.valueOf throws if the configured name is not a Sound constant.
		if(main.getConfig().contains(user.getWorld().getName() + ".sound")) {
			user.playSound(user.getLocation(), Sound.valueOf(main.getConfig().getString(user.getWorld().getName() + ".sound.name")), (float) main.getConfig().getDouble(user.getWorld().getName() + ".sound.volume"), (float) main.getConfig().getDouble(user.getWorld().getName() + ".sound.pitch"));
		}
	}

}
