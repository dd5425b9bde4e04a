// Stand-in of the server (CraftBukkit v1_7_R3): only the members the plug-in calls.
package org.bukkit.craftbukkit.v1_7_R3.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.v1_7_R3.EntityPlayer;
import net.minecraft.server.v1_7_R3.PlayerConnection;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_7_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player of the stand-in server: all that the player's client would show is printed, each line
 * behind the player's name.
 */
public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
	private final EntityPlayer handle;
	private Location location;
	private boolean op;
	private Inventory openWindow;

	public CraftPlayer(CraftServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
		this.handle = new EntityPlayer(new PlayerConnection(this::show));
	}

	public void show(String line) {
		server.print("[" + name + "] " + line);
	}

	@Override
	public void sendMessage(String message) {
		show(ChatColor.stripColor(message));
	}

	/**
	 * What perm set for the node, else whether the player is an op.
	 */
	@Override
	public boolean hasPermission(String node) {
		Boolean value = permissions.get(node);
		// Bukkit would fall back to the default declared for the node (op, true or false), not to
		// op status for every node.
		return value != null ? value : op;
	}

	public void setPermission(String node, boolean value) {
		permissions.put(node, value);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Player getPlayer() {
		return this;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	public void setLocation(Location location) {
		this.location = location.clone();
	}

	@Override
	public boolean teleport(Location location) {
		// No PlayerTeleportEvent is fired, so no listener can cancel the move and this always
		// returns true, unlike CraftBukkit.
		setLocation(location);
		show("teleported to " + location);
		return true;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/**
	 * The window the player has open, or null.
	 */
	public Inventory getOpenWindow() {
		return openWindow;
	}

	@Override
	public void openInventory(Inventory window) {
		openWindow = window;
		show("window opened: " + ChatColor.stripColor(window.getName()) + " (" + window.getSize() + " slots)");
		showContents(window);
	}

	public void showContents(Inventory window) {
		for (int i = 0; i < window.getSize(); i++) {
			if (window.getItem(i) != null) {
				show("  slot " + (i + 1) + " (raw " + i + "): " + CraftServer.describe(window.getItem(i)));
			}
		}
	}

	@Override
	public void closeInventory() {
		if (openWindow != null) {
			openWindow = null;
			show("window closed");
		}
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// The location is ignored here.
		show("sound " + sound + " (volume " + volume + ", pitch " + pitch + ")");
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
