/*
 * Renames or hands out a world's transit item when a player arrives in another world, the same way
 * a join does. On PlayerChangedWorldEvent, p.getWorld() is already the destination, so that
 * world's section decides. If auto is true there, each stack with the configured item id gets a
 * yellow display name. If no such stack is held, a single new one is added.
 */
package de.pelvoria.quicktransit.listener;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerWorldChangeListener implements Listener {
	
    private Main main;

    public PlayerWorldChangeListener(Main main) {
        this.main = main;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerWorldChange(PlayerChangedWorldEvent e) {
        Player p = e.getPlayer();
        // The item is managed only where the destination world's section exists and auto is true;
        // otherwise the event is ignored.
        if (main.getConfig().contains(p.getWorld().getName()) && main.getConfig().contains(p.getWorld().getName() + ".auto") && main.getConfig().getBoolean(p.getWorld().getName() + ".auto")) {
            Lang lang = new Lang(main);
            // Inventory.contains(int) matches by material id alone, so a differently named stack
            // of the same material is renamed rather than duplicated.
            if (p.getInventory().contains(main.getConfig().getInt(p.getWorld().getName() + ".item"))) {
                for (ItemStack i : p.getInventory().getContents()) {
                    if (i != null && i.getTypeId() == main.getConfig().getInt(p.getWorld().getName() + ".item")) {
                        ItemMeta meta = i.getItemMeta();
                        // If the world's ".name" equals the language's default menu name, the item
                        // takes the language's default item name; any other ".name" is used
                        // directly with '&' colour codes translated.
                        if (main.getConfig().getString(p.getWorld().getName() + ".name").equals(lang.getLang().getString("gui.defaultname"))) {
                            meta.setDisplayName(ChatColor.YELLOW + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("gui.defaultitemname")));
                        } else {
                            meta.setDisplayName(ChatColor.YELLOW + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString(p.getWorld().getName() + ".name")));
                        }
                        i.setItemMeta(meta);
                    }
                }
            } else {
                // A new single-item stack is built only when no stack of the configured id is
                // present.
                ItemStack item = new ItemStack(main.getConfig().getInt(p.getWorld().getName() + ".item"));
                ItemMeta meta = item.getItemMeta();
                if (main.getConfig().getString(p.getWorld().getName() + ".name").equals(lang.getLang().getString("gui.defaultname"))) {
                    meta.setDisplayName(ChatColor.YELLOW + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("gui.defaultitemname")));
                } else {
                    meta.setDisplayName(ChatColor.YELLOW + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString(p.getWorld().getName() + ".name")));
                }
                item.setItemMeta(meta);
                // Items that don't fit are returned by addItem and dropped here, so a full
                // inventory gets nothing.
                p.getInventory().addItem(item);
            }
        }
    }

}
