/*
 * Plugin entry point: on enable it wires the transit command and four event listeners, then writes
 * the default config and lang files. After that it starts Metrics and checks the server version,
 * disabling itself on versions that are too old. The executor and each listener receive this
 * instance so they can reach the config, server and bundled resources.
 */
package de.pelvoria.quicktransit;

import de.pelvoria.quicktransit.listener.PlayerClickListener;
import de.pelvoria.quicktransit.listener.PlayerInventoryClickListener;
import de.pelvoria.quicktransit.listener.PlayerJoinListener;
import de.pelvoria.quicktransit.listener.PlayerWorldChangeListener;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    
    public void onEnable() {
		getCommand("transit").setExecutor(new Executor(this));
		getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerWorldChangeListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerClickListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerInventoryClickListener(this), this);
		
		getConfig().options().header("This is the default Configuration-File of " + getDescription().getName());
		// With copyDefaults on, saveConfig writes the bundled defaults into config.yml for keys
		// the file lacks; lang.yml follows the same pattern below.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		Lang lang = new Lang(this);
		lang.reloadLang();
		lang.getLang().options().header("This is the default Language-File of " + getDescription().getName());
		lang.getLang().options().copyDefaults(true);
		lang.saveLang();
		
		getLogger().info("Enabling Metrics");
        // A Metrics failure is only logged, and enabling continues.
        try {
            Metrics metrics = new Metrics(this);
            metrics.start();
            getLogger().info("Metrics successfully enabled!");
        } catch (IOException e) {
            getLogger().warning("Faild to enable Metrics!");
        }
		
		// For example, "1.7.9-R0.1-SNAPSHOT" gives "1.7.9", which becomes 10709 and passes, and
		// "1.8" becomes 10800. Any value of 10708 or less disables the plugin after the command
		// and listeners are already registered.
		String[] ver = (getServer().getBukkitVersion().split("-")[0] + ".0").split("\\.");
		// Integer.parseInt throws if a version segment is not numeric, which stops onEnable before
		// either message is logged.
		if (Integer.parseInt(ver[0]) * 10000 + Integer.parseInt(ver[1]) * 100 + Integer.parseInt(ver[2]) <= 10708) {
			getLogger().warning("Wrong version. Please update your Server!");
			getServer().getPluginManager().disablePlugin(this);
		} else {
	    	getLogger().info("Plugin successfully enabled!");
        }
    }
    
    public void onDisable() {
    	getLogger().info("Plugin successfully disabled!");
    }
    
}
