// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.event;

/**
 * Handlers are called from LOWEST to MONITOR.
 */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
