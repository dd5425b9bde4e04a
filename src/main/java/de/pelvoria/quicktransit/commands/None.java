/*
 * Handles plain /transit with no arguments. A player with transit.use, in a world that has a
 * transit section, is passed with that world to Inv.fromConfig. Otherwise an error message from
 * Lang is sent.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Inv;
import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class None {
	private Main main;
	
	public None(Main instance) {
		main = instance;
	}
	public boolean execute(Command command, CommandSender sender, String[] args) {
		Lang lang = new Lang(main);
		if(sender instanceof Player) {
			Player user = (Player) sender;
			
			// Only an empty argument list matches here; any subcommand falls through to the final
			// return false.
			if(command.getName().equalsIgnoreCase("transit") && args.length == 0) {
				if(user.hasPermission("transit.use")) {
					if(main.getConfig().contains(user.getWorld().getName())) {
						Inv inv = new Inv(main);
						inv.fromConfig(user, user.getWorld());
					} else {
						user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
					}
				} else {
					user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nopermission")));
				}
				return true;
			}
		} else {
			// A console sender gets errors.noplayer whatever the arguments are.
			sender.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
			return true;
		}
	return false;
	}
}
