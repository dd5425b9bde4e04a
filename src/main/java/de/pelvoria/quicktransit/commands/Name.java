/*
 * Handles /transit name <words...>. It joins the words into one name, stores it as the name of the
 * transit in the player's world and saves. It then renames the first inventory stack whose id
 * matches the stored transit item. Either way the player gets success.changedname.
 */
package de.pelvoria.quicktransit.commands;

import de.pelvoria.quicktransit.Lang;
import de.pelvoria.quicktransit.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Name {
	private Main main;
	
	public Name(Main instance) {
		main = instance;
	}
	
	public boolean execute(Command command, CommandSender sender, String[] args) {
		Lang lang = new Lang(main);
		if(sender instanceof Player) {
			Player user = (Player) sender;
			
			if(command.getName().equalsIgnoreCase("transit") && args[0].equalsIgnoreCase("name")) {
				if(user.hasPermission("transit.name")) {
					if(args.length >= 2) {
						if(main.getConfig().contains(user.getWorld().getName())) {
							//args zusammensetzen
							String name = "";
							for(int i = 1; i < args.length; i++) {
								name += args[i].replace("_", " ");//Replaces underscores to show spaces in Transit-Name
								if(i+1 < args.length) {
									name += " ";
								}
							}
							// The stored text keeps its & codes; they are translated only when the
							// name is put on an item.
							main.getConfig().set(user.getWorld().getName()+".name", name);
							main.saveConfig();

							//Check if player has Transit-Item in his Inv and if so, set new name
							if(user.getInventory().contains(main.getConfig().getInt(user.getWorld().getName()+".item"))) {
								// The scan stops at the first stack whose id matches, so only that
								// stack is renamed even when several are held. Its success message
								// and return take the place of the one after the loop.
								for(ItemStack item : user.getInventory().getContents()) {									
									if((item != null)) {
										if(item.getTypeId() == main.getConfig().getInt(user.getWorld().getName()+".item")) {
											ItemMeta meta = item.getItemMeta();
											meta.setDisplayName(ChatColor.YELLOW+ChatColor.translateAlternateColorCodes('&', main.getConfig().getString(user.getWorld().getName()+".name")));
											item.setItemMeta(meta);
											user.sendMessage(ChatColor.GREEN+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.changedname").replace("%w", user.getWorld().getName())));
											return true;
										}
									}
								}
							}
							// Reached when no stack matched, so the name is stored without any
							// item being changed.
							user.sendMessage(ChatColor.GREEN+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("success.changedname").replace("%w", user.getWorld().getName())));
						} else {
							user.sendMessage(ChatColor.RED+ChatColor.translateAlternateColorCodes('&', lang.getLang().getString("errors.notransit").replace("%w", user.getWorld().getName())));
						}
					} else {
						user.sendMessage(ChatColor.RED+"Usage: /transit name <name>");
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
