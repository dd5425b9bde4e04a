/*
 * Handles /transit with one argument by sending each line of the help list from Lang as a
 * clickable chat line. The lines go through the console's tellraw command, so clicking one
 * suggests a command.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Help {
	private Main main;
	
	public Help(Main instance) {
		main = instance;
	}
	public boolean execute(Command command, CommandSender sender, String[] args) {
		Lang lang = new Lang(main);
		if(sender instanceof Player) {
			Player user = (Player) sender;
			
			if(command.getName().equalsIgnoreCase("transit")) {
				// Any single argument reaches this branch; the word itself is not checked here.
				if(args.length == 1) {
					if(user.hasPermission("transit.help")) {
						for(String help : lang.getLang().getStringList("help")) {
							String[] splitHelp = {""};
							// The text before the first dash becomes the suggestion, so "/transit
							// create - make a transit" suggests "/transit create ". A line without
							// a dash suggests an empty string.
							if(help.contains("-")) {
								splitHelp = help.split("-");
							}
							
							main.getServer().dispatchCommand(main.getServer().getConsoleSender(), "tellraw "+user.getName()+" {text:'"+ChatColor.GOLD+ChatColor.translateAlternateColorCodes('&', help)+"',clickEvent:{action:suggest_command,value:'"+splitHelp[0]+"'}}");
						}
					} else {
						user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nopermission")));
					}
					return true;
				}
			}
		} else {
			sender.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
			return true;
		}
	return false;
	}
}
