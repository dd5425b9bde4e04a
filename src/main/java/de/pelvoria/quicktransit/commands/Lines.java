/*
 * Handles /transit lines <n>. It checks that n is a whole number from 1 to 6, then stores it as
 * the line count of the transit in the player's world and saves the configuration.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Lines {
	private Main main;
	
	public Lines(Main instance) {
		main = instance;
	}

	public boolean execute(Command command, CommandSender sender, String[] args) {
		Lang lang = new Lang(main);
		if(sender instanceof Player) {
			Player user = (Player) sender;
			
			if(command.getName().equalsIgnoreCase("transit") && args[0].equalsIgnoreCase("lines")) {
				if(user.hasPermission("transit.lines")) {
					// Exactly two arguments are required. This is checked before the world, so a
					// wrong count gets the usage line even in a world without a transit.
					if(args.length == 2) {
						if(main.getConfig().contains(user.getWorld().getName())) {
							// A value that is not a number gets the same message as one out of range.
							try {
								// This first parse only validates; the value is parsed again below
								// for the range check and for the stored value.
								Integer.parseInt(args[1]);
							} catch(NumberFormatException e) {
								user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.muchlines")));
								return true;
							}
							//Check if argument is a number between 1 and 6
							if(Integer.parseInt(args[1]) >= 1 && Integer.parseInt(args[1]) <= 6) {
								main.getConfig().set(user.getWorld().getName()+".lines", Integer.parseInt(args[1]));
								main.saveConfig();
								
								user.sendMessage(ChatColor.GREEN+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.changedlines").replace("%w", user.getWorld().getName())));
							} else {
								user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.muchlines")));
							}
						} else {
							user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
						}
					} else {
						// This usage text is fixed in code, not taken from Lang.
						user.sendMessage(ChatColor.RED+"Usage: /transit lines <lines>");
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
