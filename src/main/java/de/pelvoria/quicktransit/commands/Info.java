/*
 * Handles /transit info by printing four lines read from the plugin's description: name and
 * version, authors, main class and website.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Info {
	private Main main;
	
	public Info(Main instance) {
		main = instance;
	}
	public boolean execute(Command command, CommandSender sender, String[] args) {
		Lang lang = new Lang(main);
		if(sender instanceof Player) {
			Player user = (Player) sender;
			
			// No transit is needed in the world; only the transit.info permission is checked.
			if(command.getName().equalsIgnoreCase("transit") && args[0].equalsIgnoreCase("info")) {
				if(user.hasPermission("transit.info")) {
					user.sendMessage(main.getDescription().getName()+ChatColor.GREEN+" v"+main.getDescription().getVersion());
					// The brackets from the author list's toString are stripped, so [A, B] prints
					// as A, B.
					user.sendMessage("Made by: "+main.getDescription().getAuthors().toString().replace("[", "").replace("]", ""));
					// Every capital M in the main class path is prefixed with green, so the text
					// from the first M onward shows green.
					user.sendMessage("Executed at: "+main.getDescription().getMain().replace("M", ChatColor.GREEN+"M"));
					user.sendMessage("Project page: "+ChatColor.GREEN+main.getDescription().getWebsite());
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
