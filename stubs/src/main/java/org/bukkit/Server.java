// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public interface Server {
	String getBukkitVersion();

	PluginManager getPluginManager();

	/**
	 * A chest window of size slots; the plug-in passes no holder.
	 */
	Inventory createInventory(Object holder, int size, String title);

	boolean dispatchCommand(CommandSender sender, String commandLine);

	CommandSender getConsoleSender();

	/**
	 * The loaded world of that name, or null.
	 */
	World getWorld(String name);
}
