/*
 * Handles /transit create. When the player's world has no transit section yet, it writes the
 * section's defaults (name, item id, type, lines, auto), saves the configuration and gives the
 * player one item of the stored id, named with the default item text. The other commands read
 * these same keys, so the set written here is the full shape of a transit entry.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Create {
	private Main main;
	
	public Create(Main instance) {
		main = instance;
	}
	public boolean execute(Command command, CommandSender sender, String[] args) {
		Lang lang = new Lang(main);
		if(sender instanceof Player) {
			Player user = (Player) sender;
			
			if(command.getName().equalsIgnoreCase("transit") && args[0].equalsIgnoreCase("create")) {
				if(user.hasPermission("transit.create")) {
					// The section is only created when it is missing, so a second create in the
					// same world reports errors.atransit and leaves the stored values untouched.
					if(!(main.getConfig().contains(user.getWorld().getName()))) {
						// The default name is stored as written in lang.yml, as /transit name stores
						// its text, so it still equals gui.defaultname when compared.
						main.getConfig().set(user.getWorld().getName()+".name", lang.getLang().getString("gui.defaultname"));
						main.getConfig().set(user.getWorld().getName()+".item", 345);
						main.getConfig().set(user.getWorld().getName()+".type", 0);
						main.getConfig().set(user.getWorld().getName()+".lines", 1);
						main.getConfig().set(user.getWorld().getName()+".auto", true);
						main.saveConfig();
						// The stack's id is read back from the configuration just saved, so it
						// matches the id that Item and Delete later compare against; the amount is
						// one.
						ItemStack item = new ItemStack(main.getConfig().getInt(user.getWorld().getName()+".item"), 1);
						ItemMeta meta = item.getItemMeta();
						meta.setDisplayName(ChatColor.YELLOW+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("gui.defaultitemname")));
						item.setItemMeta(meta);
						user.getInventory().addItem(item);
						user.sendMessage(ChatColor.GREEN+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.created").replace("%w", user.getWorld().getName())));
						
					} else {
						user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.atransit").replace("%w", user.getWorld().getName())));
					}
				} else {
					user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nopermission")));
				}
				return true;
			}
		} else {
			sender.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
			return true;
		}
	return false;
	}
}
