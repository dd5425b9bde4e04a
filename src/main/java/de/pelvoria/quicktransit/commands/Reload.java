/*
 * Handles /transit reload for a player with transit.reload by reloading the plugin configuration
 * from disk and confirming with success.reloaded.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload {
	private Main main;
	
	public Reload(Main instance) {
		main = instance;
	}
	public boolean execute(Command command, CommandSender sender, String[] args) {
		Lang lang = new Lang(main);
		if(sender instanceof Player) {
			Player user = (Player) sender;
			
			// The argument list must be exactly reload; extra words make this handler return
			// false.
			if(command.getName().equalsIgnoreCase("transit") && args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				if(user.hasPermission("transit.reload")) {
					// Values set in memory but not saved would be replaced by the file's contents,
					// but every command in this package saves right after it writes.
					main.reloadConfig();
					
					user.sendMessage(ChatColor.GREEN+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.reloaded")));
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
