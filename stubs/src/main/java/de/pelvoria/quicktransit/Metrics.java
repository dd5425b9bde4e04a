// Stand-in of the Metrics client: the statistics service it reports to can't be reached, so this
// one sends nothing.
package de.pelvoria.quicktransit;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	public Metrics(JavaPlugin plugin) throws IOException {
	}

	/**
	 * Would start sending the plug-in's figures; here nothing is sent.
	 */
	public boolean start() {
		return true;
	}
}
