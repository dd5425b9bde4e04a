// Stand-in of the server API (Bukkit 1.7.9): a world is only its name and the players in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;

public class World {
	private final String name;
	private final Collection<? extends Player> onlinePlayers;

	public World(String name, Collection<? extends Player> onlinePlayers) {
		this.name = name;
		this.onlinePlayers = onlinePlayers;
	}

	public String getName() {
		return name;
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<Player>();
		for (Player player : onlinePlayers) {
			if (player.getWorld() == this) {
				players.add(player);
			}
		}
		return players;
	}
}
