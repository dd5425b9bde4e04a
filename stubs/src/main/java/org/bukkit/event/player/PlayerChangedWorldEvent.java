// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Fired after the player is in the new world.
 */
public class PlayerChangedWorldEvent extends PlayerEvent {
	public PlayerChangedWorldEvent(Player player) {
		super(player);
	}
}
