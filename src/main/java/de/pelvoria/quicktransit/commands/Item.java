/*
 * Handles /transit item, making the id of the stack the player holds the transit item of the
 * player's world. First it checks that a transit exists, the hand is not empty, the id differs
 * from the stored one and the data value is zero. It then removes old transit items, stores the
 * new id and type, saves, and swaps the held stack for a named transit stack of the same amount.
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

public class Item {
private Main main;
	
	public Item(Main instance) {
		main = instance;
	}
	@SuppressWarnings("deprecation")
	public boolean execute(Command command, CommandSender sender, String[] args) {
		Lang lang = new Lang(main);
		if(sender instanceof Player) {
			Player user = (Player) sender;
			
			if(command.getName().equalsIgnoreCase("transit") && args[0].equalsIgnoreCase("item")) {
				if(user.hasPermission("transit.item")) {
					if(main.getConfig().contains(user.getWorld().getName())) {
						
						// A type id of zero means an empty hand, which is answered with
						// errors.noitem.
						if(user.getItemInHand().getTypeId() != 0) {
							
							if(user.getItemInHand().getTypeId() != main.getConfig().getInt(user.getWorld().getName()+".item")) {
							
								// Only stacks with data value zero are accepted, so the type
								// stored below is always zero on this path.
								if(user.getItemInHand().getData().getData() == 0) {
									//Remove item if there is one in the inventory
									if(user.getInventory().contains(main.getConfig().getInt(user.getWorld().getName()+".item"))) {
										user.getInventory().remove(main.getConfig().getInt(user.getWorld().getName()+".item"));
									}
									
									main.getConfig().set(user.getWorld().getName()+".item", user.getItemInHand().getTypeId());
									main.getConfig().set(user.getWorld().getName()+".type", user.getItemInHand().getData().getData());
									
									main.saveConfig();
									
									// The new stack is built from the id just saved, with the
									// amount held.
									ItemStack item = new ItemStack(main.getConfig().getInt(user.getWorld().getName()+".item"), user.getItemInHand().getAmount());
									ItemMeta meta = item.getItemMeta();
									// A name still equal to gui.defaultname was never changed by
									// /transit name, so the stack gets gui.defaultitemname
									// instead. Any other stored name is shown in yellow, with its
									// & color codes translated.
									if(!main.getConfig().getString(user.getWorld().getName()+".name").equals(lang.getLang().getString("gui.defaultname"))) {
										meta.setDisplayName(ChatColor.YELLOW+ChatColor.translateAlternateColorCodes('&', main.getConfig().getString(user.getWorld().getName()+".name")));
									} else {
										meta.setDisplayName(ChatColor.YELLOW+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("gui.defaultitemname")));
									}
									item.setItemMeta(meta);
									// The held stack is replaced by as many transit items.
									user.getInventory().setItemInHand(item);
									
									user.sendMessage(ChatColor.GREEN+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.changeditem").replace("%w", user.getWorld().getName())));
								} else {
									user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nousableitem")));
								}
							} else {
								user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.alreadyitem").replace("%w", user.getWorld().getName())));
							}
						} else {
							user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noitem")));
						}
					} else {
						user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
					}
				} else {
					user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nopermission")));
				}
				// Every outcome of this branch returns true, error or not.
				return true;
			}
		} else {
			sender.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
			return true;
		}
	// Reached only by a player whose subcommand is not item.
	return false;
	}
}
