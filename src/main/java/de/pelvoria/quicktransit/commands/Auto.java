/*
 * Handles /transit auto for a player by flipping the boolean auto flag of the transit stored under
 * the player's current world name, then saving the configuration. A world counts as having a
 * transit when the configuration holds a section named after it. Reply texts come from Lang keys,
 * with %w replaced by the world name.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Auto {
	private Main main;
	public Auto(Main instance) {
		main = instance;
	}
	/**
	 * Returns true whenever a reply is sent, error replies included. It returns false only when a
	 * player sent anything other than exactly one argument, auto. Console senders always get
	 * errors.noplayer.
	 */
	public boolean execute(Command command, CommandSender sender, String[] args) {
		Lang lang = new Lang(main);
		if(sender instanceof Player) {
			Player user = (Player) sender;
			
			
			if(command.getName().equalsIgnoreCase("transit") && args.length == 1 && args[0].equalsIgnoreCase("auto")) {
				if(user.hasPermission("transit.toggleauto")) {
					if(main.getConfig().contains(user.getWorld().getName())) {
						if(main.getConfig().getBoolean(user.getWorld().getName()+".auto")) {
							main.getConfig().set(user.getWorld().getName()+".auto", false);
						} else {
							main.getConfig().set(user.getWorld().getName()+".auto", true);
						}
						main.saveConfig();
						user.sendMessage(ChatColor.GREEN+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.toggledauto").replace("%w", user.getWorld().getName())));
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
