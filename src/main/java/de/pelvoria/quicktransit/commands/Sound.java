/*
 * Lets a player set, clear or look up the sound stored for their current world's transit section.
 * After the sender, command and permission checks, the first argument chooses the action. "list"
 * sends a help message and works in any world, and "delete" removes the sound subsection. Anything
 * else is read as a volume, a pitch and a sound name, which are written to the config and saved.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Sound {

	private Main main;
	
	public Sound(Main instance) {
		this.main = instance;
	}
	
	public boolean execute(Command command, CommandSender sender, String[] args) {
		Lang lang = new Lang(main);
		
		if (sender instanceof Player) {
			Player user = (Player) sender;
			// No argument count is required at this point; a usage line is sent further down when
			// nothing follows "sound".
			if (command.getName().equalsIgnoreCase("transit") && args[0].equalsIgnoreCase("sound")) {
				if (user.hasPermission("transit.sound")) {
					if (args.length >= 2) {
						// The world check is skipped for "list" only, since that action writes
						// nothing.
						if (main.getConfig().contains(user.getWorld().getName()) || args[1].equalsIgnoreCase("list")) {
							if (args[1].equalsIgnoreCase("delete") == false) {
								if (args[1].equalsIgnoreCase("list")) {
									user.sendMessage(ChatColor.GOLD + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("sound").replace("%l", "http://bit.ly/1hMHh1B")));
								} else {
									if (args.length >= 4) {
										// A volume or pitch that is not a number gets the usage
										// text, and nothing is changed.
										try {
											Float.parseFloat(args[1]);
											Float.parseFloat(args[2]);
										} catch (NumberFormatException e) {
											user.sendMessage(ChatColor.RED + "Usage: /transit sound <volume> <pitch> <name>");
											return true;
										}
										// The remaining arguments are uppercased and joined with
										// underscores, so "/transit sound 1 0.5 note pling" stores
										// "NOTE_PLING" with volume 1.0 and pitch 0.5.
										String sound = "";
										for (int i = 3; i < args.length; i++) {
											sound += args[i].toUpperCase().replace(" ", "_");
											if ((i+1) < args.length) {
												sound += "_";
											}
										}
										
										main.getConfig().set(user.getWorld().getName() + ".sound.name", sound);
										// The values are parsed again here; the earlier parse only
										// rejected bad input.
										main.getConfig().set(user.getWorld().getName() + ".sound.volume", Float.parseFloat(args[1]));
										main.getConfig().set(user.getWorld().getName() + ".sound.pitch", Float.parseFloat(args[2]));
										main.saveConfig();
										
										user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.changedsound").replace("%w", user.getWorld().getName())));
									}
									else {
										user.sendMessage(ChatColor.RED + "Usage: /transit sound <volume> <pitch> <name>");
									}
								}
							} else {
								// Setting the section to null drops name, volume and pitch
								// together.
								main.getConfig().set(user.getWorld().getName() + ".sound", null);
								main.saveConfig();
								user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.deletedsound").replace("%w", user.getWorld().getName())));
							}
						} else {
							user.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
						}
					} else {
						user.sendMessage(ChatColor.RED + "Usage: /transit sound <delete/list/volume> [pitch] [name]");
					}
				} else {
					user.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nopermission")));
				}
				return true;
			}
		} else {
			sender.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
			return true;
		}
		return false;
	}
	
}
