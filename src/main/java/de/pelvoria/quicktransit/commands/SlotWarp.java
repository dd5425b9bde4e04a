/*
 * Lets a player attach a warp name to one numbered slot in their current world's config section,
 * or remove it. execute checks sender type, argument pattern and permission, then requires exactly
 * three arguments before it looks at the world section and slot. Failures get red messages, and
 * changes are saved straight away.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotWarp {

	private Main main;
	
	public SlotWarp(Main instance) {
		this.main = instance;
	}
	
	public boolean execute(Command command, CommandSender sender, String[] args, int slot) {
		Lang lang = new Lang(main);
		
		if (sender instanceof Player) {
			Player user = (Player) sender;
			if (command.getName().equalsIgnoreCase("transit") && args[0].equalsIgnoreCase("slot") && args.length >= 2 && args[1].equalsIgnoreCase("warp")) {
				if (user.hasPermission("transit.slot.warp")) {
					// The argument count is checked before the world and slot, so a wrong count
					// gets the usage text even in a world without a transit section.
					if (args.length == 3) {
						if (main.getConfig().contains(user.getWorld().getName())) {
							if (main.getConfig().contains(user.getWorld().getName() + ".objects." + slot)) {
								// The word "delete", in any case, clears the warp, which means a
								// warp with that name cannot be stored.
								if (args[2].equalsIgnoreCase("delete") == false) {
									// The name is stored as typed, for example "spawn" under
									// "<world>.objects.<slot>.warp".
									main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".warp", args[2]);
									main.saveConfig();
									user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.settedslotwarp").replace("%s", slot+"")));
								}
								else {
									main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".warp", null);
									main.saveConfig();
									user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.deletedslotwarp").replace("%s", slot+"")));
								}
							} else {
								user.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noslot").replace("%s", slot+"")));
							}
						} else {
							user.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
						}
					} else {
						user.sendMessage(ChatColor.RED + "Usage: /transit slot warp <delete/warp>");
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
