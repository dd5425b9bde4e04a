package de.pelvoria.quicktransit.listener;

import de.pelvoria.quicktransit.Main;
import de.pelvoria.quicktransit.ParticleEffect;
import de.pelvoria.quicktransit.Warps;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Runs the configured actions for a clicked slot of the world's transit menu. These are commands,
 * a coordinate teleport and an Essentials warp, followed by sound, particles and closing the menu.
 */
public class PlayerInventoryClickListener implements Listener {
	
	private Main main;
	
	public PlayerInventoryClickListener(Main main) {
		this.main = main;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInventoryClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		boolean performed = false;
		// The menu is recognised only by its title, so the colour-translated config name must
		// equal the inventory name exactly.
		if (main.getConfig().contains(p.getWorld().getName()) && e.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString(p.getWorld().getName() + ".name")))) { // if world is in config and the clicked inventory is the transit menu
			// Config keys and permission nodes use one-based slots. For example, raw slot 4 maps
			// to "<world>.objects.5" and "transit.slot.deny.<world>.5". Ops skip the deny check.
			if (p.isOp() || !p.hasPermission("transit.slot.deny." + p.getWorld().getName() + "." + (e.getRawSlot() + 1))) {
				if (main.getConfig().contains(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1))) { // if item exists in world config
					if (main.getConfig().contains(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".commands")) { // if is commands in config
						for (String command : main.getConfig().getStringList(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".commands")) { // get every command from config
							if (!command.startsWith("c:")) {
								main.getServer().dispatchCommand(p, command.replace("%p", p.getName())); // if command not starts on "c:", dispatch the config command as a player
							} else {
								main.getServer().dispatchCommand(main.getServer().getConsoleSender(), command.substring(2).replace("%p", p.getName())); // if command starts on "c:", dispatch the config command from console
							}
						}
						// Commands count as performed once dispatched, whatever their result.
						performed = true; // command performed successfully
					}
					// If a slot has several actions, all of them run in this order, so a later
					// teleport or warp decides where the player ends up.
					if (main.getConfig().contains(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".teleport")) { // if is location in config
						World w = main.getServer().getWorld(main.getConfig().getString(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".teleport.world")); // get world from config
						Double x = main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".teleport.x"); // get X from config
						Double y = main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".teleport.y"); // get Y from config
						Double z = main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".teleport.z"); // get Z from config
						// Yaw and pitch are used only when both are set. Otherwise the Location
						// keeps zero yaw and pitch.
						if (main.getConfig().contains(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".teleport.pitch") && main.getConfig().contains(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".teleport.yaw")) { // if player location contains pitch and yaw in config
							Float yaw;
							Float pitch;
							yaw = (float) main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".teleport.yaw"); // get yaw from config
							pitch = (float) main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".teleport.pitch"); // get pitch from config
							if (p.teleport(new Location(w, x, y, z, yaw, pitch))) { // teleport to config location
								performed = true; // teleport performed successfully
							}
						} else {
							if (p.teleport(new Location(w, x, y, z))) { // teleport to config location
								performed = true; // teleport performed successfully
							}
						}
					}
					// A warp is tried only while Essentials is enabled. An unknown warp returns
					// null and leaves performed unchanged.
					if (main.getConfig().contains(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".warp") && main.getServer().getPluginManager().isPluginEnabled("Essentials")) {
						Warps warps = new Warps(main);
						Location warpLoc = warps.getWarp(main.getConfig().getString(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".warp"));
						if (warpLoc != null) {
							if (p.teleport(warpLoc)) {
								performed = true;
							}
						}
					}
					// Sound, particles and closing happen only after at least one action
					// succeeded. They use the player's location after any teleport.
					if (performed) {
						if (main.getConfig().contains(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".sound")) {
							p.playSound(p.getLocation(), Sound.valueOf(main.getConfig().getString(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".sound.name")), (float) main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".sound.volume"), (float) main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".sound.pitch")); //Player Sounds
						}
						if (main.getConfig().contains(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".effect")) {
							ParticleEffect.fromName(main.getConfig().getString(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".effect.name")).display(p.getLocation().add(0, main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".effect.height"), 0), 15.0, (float) main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".effect.offsetX"), (float) main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".effect.offsetY"), (float) main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".effect.offsetZ"), (float) main.getConfig().getDouble(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".effect.speed"), main.getConfig().getInt(p.getWorld().getName() + ".objects." + (e.getRawSlot() + 1) + ".effect.amount"));
						}
						p.closeInventory();
					}
				}
			}
			// Every click in the menu is cancelled, including denied or empty slots, so items
			// can't be moved into or out of it.
			e.setCancelled(true); // set everytime cancelled
		}
	}
}
