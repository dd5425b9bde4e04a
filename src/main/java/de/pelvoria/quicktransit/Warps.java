package de.pelvoria.quicktransit;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads the warps of Essentials, which keeps each one in warps/<name in lower case>.yml of its
 * data folder with world, x, y, z, yaw and pitch.
 */
public class Warps {
	
	private Main main;
	
	public Warps(Main instance) {
		main = instance;
	}
	
	/**
	 * The warp's location, or null when Essentials has no warp of that name.
	 */
	public Location getWarp(String name) {
		File warpFile = new File(main.getServer().getPluginManager().getPlugin("Essentials").getDataFolder(), "warps" + File.separator + name.toLowerCase() + ".yml");
		if (!warpFile.exists()) {
			return null;
		}
		YamlConfiguration warp = YamlConfiguration.loadConfiguration(warpFile);
		return new Location(main.getServer().getWorld(warp.getString("world")), warp.getDouble("x"), warp.getDouble("y"), warp.getDouble("z"), (float) warp.getDouble("yaw"), (float) warp.getDouble("pitch"));
	}

}
