/*
 * Gives a joining player the transit item of the world they join in, if that world's config
 * section has auto set to true. If the inventory already holds that item id, every matching stack
 * is renamed; if not, one new named stack is added. The yellow display name is the world's ".name"
 * text, or the language file's default item name when ".name" equals the default menu name.
 */
package de.pelvoria.quicktransit.listener;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerJoinListener implements Listener {
	
	private Main main;
	
	public PlayerJoinListener(Main main) {
		this.main = main;
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Nothing happens unless the world has its own section and its auto flag is true.
		if (main.getConfig().contains(p.getWorld().getName()) && main.getConfig().contains(p.getWorld().getName() + ".auto") && main.getConfig().getBoolean(p.getWorld().getName() + ".auto")) {
			Lang lang = new Lang(main);
			// The check uses only the item id, so stacks of that material count whatever their
			// name or data value.
			if (p.getInventory().contains(main.getConfig().getInt(p.getWorld().getName() + ".item"))) {
				for (ItemStack i : p.getInventory().getContents()) {
					if (i != null && i.getTypeId() == main.getConfig().getInt(p.getWorld().getName() + ".item")) {
						ItemMeta meta = i.getItemMeta();
						// A world that keeps the language's default menu name gets the language's
						// default item name instead, so the item is not labelled with the menu
						// title.
						if (main.getConfig().getString(p.getWorld().getName() + ".name").equals(lang.getLang().getString("gui.defaultname"))) {
							meta.setDisplayName(ChatColor.YELLOW + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("gui.defaultitemname")));
						} else {
							meta.setDisplayName(ChatColor.YELLOW + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString(p.getWorld().getName() + ".name")));
						}
						i.setItemMeta(meta);
					}
				}
			} else {
				// This constructor makes a stack of one item.
				ItemStack item = new ItemStack(main.getConfig().getInt(p.getWorld().getName() + ".item"));
				ItemMeta meta = item.getItemMeta();
				if (main.getConfig().getString(p.getWorld().getName() + ".name").equals(lang.getLang().getString("gui.defaultname"))) {
					meta.setDisplayName(ChatColor.YELLOW + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("gui.defaultitemname")));
				} else {
					meta.setDisplayName(ChatColor.YELLOW + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString(p.getWorld().getName() + ".name")));
				}
				item.setItemMeta(meta);
				// addItem returns what did not fit and that result is ignored, so a full inventory
				// leaves the player without the item.
				p.getInventory().addItem(item);
			}
		}
	}
	
}
