package de.pelvoria.quicktransit.listener;

import de.pelvoria.quicktransit.Inv;
import de.pelvoria.quicktransit.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerClickListener implements Listener {
	
	private Main main;
	
	public PlayerClickListener(Main main) {
		this.main = main;
	}
	
	/**
	 * Runs at HIGHEST so its cancel comes after lower-priority listeners have handled the click.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getAction().equals(Action.RIGHT_CLICK_AIR)) { // on right click
			// The player's current world must have a transit, and both the item id and the data
			// value must match its entries.
			if (p.hasPermission("transit.use") && main.getConfig().contains(p.getWorld().getName()) && p.getItemInHand().getTypeId() == main.getConfig().getInt(p.getWorld().getName() + ".item") && p.getItemInHand().getData().getData() == main.getConfig().getInt(p.getWorld().getName() + ".type")) { // if have permission, and item id/data is matching
				Inv inv = new Inv(main);
				
				inv.fromConfig(p, p.getWorld());
				
				// Cancelling stops the held item's normal right-click use while the menu opens.
				e.setCancelled(true);
			}
		}
	}
}
