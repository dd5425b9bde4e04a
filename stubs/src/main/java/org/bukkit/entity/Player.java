// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	Player getPlayer();

	boolean isOp();

	World getWorld();

	/**
	 * A copy: changing it does not move the player.
	 */
	Location getLocation();

	boolean teleport(Location location);

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	void openInventory(Inventory inventory);

	void closeInventory();

	void playSound(Location location, Sound sound, float volume, float pitch);
}
