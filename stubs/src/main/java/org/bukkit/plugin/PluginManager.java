// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Enables and disables the plug-ins and calls their event handlers, lowest priority first.
 */
public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<RegisteredHandler> handlers = new ArrayList<RegisteredHandler>();

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	public JavaPlugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getDescription().getName().equalsIgnoreCase(name)) {
				return plugin;
			}
		}
		return null;
	}

	public boolean isPluginEnabled(String name) {
		JavaPlugin plugin = getPlugin(name);
		return plugin != null && plugin.isEnabled();
	}

	public void enablePlugin(JavaPlugin plugin) {
		if (!plugins.contains(plugin)) {
			plugins.add(plugin);
		}
		// Bukkit logs this only if the plug-in is not yet enabled; here it is logged every time.
		plugin.getLogger().info("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
		plugin.setEnabled(true);
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.isEnabled()) {
			plugin.getLogger().info("Disabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
			// Bukkit also unregisters the plug-in's handlers here, but this stub keeps them, and
			// callEvent skips them while the plug-in is off.
			plugin.setEnabled(false);
		}
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are scanned here, where Bukkit also takes non-public handlers and
		// refuses a disabled plug-in.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterTypes().length == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new RegisteredHandler(listener, method, plugin, annotation.priority()));
			}
		}
	}

	/**
	 * An exception in a handler is logged, and the other handlers still run.
	 */
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (RegisteredHandler handler : new ArrayList<RegisteredHandler>(handlers)) {
				if (handler.priority == priority && handler.plugin.isEnabled() && handler.method.getParameterTypes()[0].isInstance(event)) {
					try {
						handler.method.invoke(handler.listener, event);
					} catch (ReflectiveOperationException e) {
						handler.plugin.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin.getDescription().getName(),
								e instanceof InvocationTargetException ? e.getCause() : e);
					}
				}
			}
		}
	}

	private static class RegisteredHandler {
		final Listener listener;
		final Method method;
		final JavaPlugin plugin;
		final EventPriority priority;

		RegisteredHandler(Listener listener, Method method, JavaPlugin plugin, EventPriority priority) {
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
			this.priority = priority;
		}
	}
}
