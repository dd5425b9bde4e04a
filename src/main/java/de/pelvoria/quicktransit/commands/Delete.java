/*
 * Handles /transit delete for the player's world. It strips the transit item from the player's
 * inventory, removes the whole world section from the configuration and saves. Afterwards the
 * world has no transit, so the other commands answer errors.notransit until a new create.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Delete {
	
	private Main main;
	
	public Delete(Main instance) {
		main = instance;
	}

	@SuppressWarnings("deprecation")
	public boolean execute(Command command, CommandSender sender, String[] args) {
		Lang lang = new Lang(main);
		if(sender instanceof Player) {
			Player user = (Player) sender;
			
			if(command.getName().equalsIgnoreCase("transit") && args[0].equalsIgnoreCase("delete")) {
				if(user.hasPermission("transit.delete")) {
					if(main.getConfig().contains(user.getWorld().getName())) {
						//Remove item if there is one in the inventory
						if(user.getInventory().contains(main.getConfig().getInt(user.getWorld().getName()+".item"))) {
							user.getInventory().remove(main.getConfig().getInt(user.getWorld().getName()+".item"));
						}
						//Remove configuration section
						main.getConfig().set(user.getWorld().getName(),null);
						
						main.saveConfig();
						
						user.sendMessage(ChatColor.GREEN+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.deleted").replace("%w", user.getWorld().getName())));
					} else {
						user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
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
