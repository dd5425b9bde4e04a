// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.inventory;

/**
 * The player's own 36 slots; the hand holds slot 0.
 */
public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super("container.inventory", 36);
	}

	/**
	 * Air where the hand is empty.
	 */
	public ItemStack getItemInHand() {
		return getItem(0) == null ? new ItemStack(0) : getItem(0);
	}

	public void setItemInHand(ItemStack item) {
		setItem(0, item);
	}
}
