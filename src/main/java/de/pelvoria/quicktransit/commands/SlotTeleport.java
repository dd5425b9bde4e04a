/*
 * Lets a player set or clear a teleport target for one numbered slot in their current world's
 * section of the plugin config. execute runs its checks in a fixed order: sender type, argument
 * pattern, permission, world section, then slot. Each failed check sends a red localized message,
 * and every change is saved at once.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlotTeleport {

	private Main main;
	
	public SlotTeleport(Main instance) {
		this.main = instance;
	}
	
	/**
	 * Returns false only when a player's arguments are not "slot teleport"; the slot number comes
	 * from the caller, not from args.
	 */
	public boolean execute(Command command, CommandSender sender, String[] args, int slot) {
		Lang lang = new Lang(main);
		
		if (sender instanceof Player) {
			Player user = (Player) sender;
			if (command.getName().equalsIgnoreCase("transit") && args[0].equalsIgnoreCase("slot") && args.length >= 2 && args[1].equalsIgnoreCase("teleport")) {
				if (user.hasPermission("transit.slot.teleport")) {
					// For world "lobby" and slot 3, the keys live under "lobby.objects.3".
					if (main.getConfig().contains(user.getWorld().getName())) {
						if (main.getConfig().contains(user.getWorld().getName() + ".objects." + slot)) {
							// Any third argument, whatever its text, removes the whole teleport
							// subsection; with two arguments the current position is stored
							// instead.
							if (args.length == 3) {
								main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".teleport", null);
								main.saveConfig();
								user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.deletedslotteleport").replace("%s", slot+"")));
							} else {
								// Six values are saved: the world name, and the x, y, z, yaw and
								// pitch of where the player stands now.
								main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".teleport.world", user.getWorld().getName());
								main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".teleport.x", user.getLocation().getX());
								main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".teleport.y", user.getLocation().getY());
								main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".teleport.z", user.getLocation().getZ());
								main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".teleport.yaw", user.getLocation().getYaw());
								main.getConfig().set(user.getWorld().getName() + ".objects." + slot + ".teleport.pitch", user.getLocation().getPitch());
								main.saveConfig();
								user.sendMessage(ChatColor.GREEN + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.settedslotteleport").replace("%s", slot+"")));
							}
						} else {
							sender.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noslot").replace("%s", slot+"")));
						}
					} else {
						sender.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
					}
				} else {
					sender.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.nopermission")));
				}
				return true;
			}
		} else {
			// Non-player senders get this message before any argument is looked at.
			sender.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.noplayer")));
			return true;
		}
		return false;
	}
	
}
