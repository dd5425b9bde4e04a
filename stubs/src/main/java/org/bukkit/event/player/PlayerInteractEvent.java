// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;

	public PlayerInteractEvent(Player player, Action action) {
		super(player);
		this.action = action;
	}

	public Action getAction() {
		return action;
	}

	/**
	 * Keeps the held item from its own use; here nothing follows a right click either way.
	 */
	public void setCancelled(boolean cancel) {
	}
}
