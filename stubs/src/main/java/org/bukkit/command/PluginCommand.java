// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.command;

/**
 * A command declared in a plug-in's plugin.yml, run by the executor the plug-in sets.
 */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
