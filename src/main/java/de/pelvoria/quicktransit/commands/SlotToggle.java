/*
 * Lets a player flip the enabled flag of one numbered slot in their current world's config
 * section. execute checks sender type, the exact argument pattern, permission, world section and
 * slot in that order. It answers each failure with a red localized message and saves the config
 * after the flip.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotToggle {

	private Main main;
	
	public SlotToggle(Main instance) {
		this.main = instance;
	}
	
	public boolean execute(Command command, CommandSender sender, String[] args, int slot) {
		Lang lang = new Lang(main);
		
		if (sender instanceof Player) {
			Player user = (Player) sender;
			// Unlike the teleport and warp handlers, exactly two arguments are required, so "slot
			// toggle extra" falls through and returns false.
			if (command.getName().equalsIgnoreCase("transit") && args[0].equalsIgnoreCase("slot") && args.length == 2 && args[1].equalsIgnoreCase("toggle")) {
				if (user.hasPermission("transit.slot.toggle")) {
					if (main.getConfig().contains(user.getWorld().getName())) {
						if (main.getConfig().contains(user.getWorld().getName() + ".objects." + slot)) {
							// getBoolean yields false for a missing key, so a slot with no enabled
							// value becomes enabled on its first toggle.
							if (main.getConfig().getBoolean(user.getWorld().getName() + ".objects." + slot + ".enabled")) {
								main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".enabled", false);
							} else {
								main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".enabled", true);
							}
							main.saveConfig();
							// The same success text is used for both directions; %s becomes the
							// slot number.
							user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.toggledslot").replace("%s", slot+"")));
						} else {
							user.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noslot").replace("%s", slot+"")));
						}
					} else {
						user.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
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
