// Stand-in of the server (CraftBukkit v1_7_R3): the host program that loads the plug-ins and runs
// them. It is no Minecraft server: it keeps worlds, players and windows, takes the console lines
// listed in the README from standard input, and prints all that the server or a player's client
// would show.
package org.bukkit.craftbukkit.v1_7_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_7_R3.inventory.CraftItemStack;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CraftServer implements Server {
	public static final String VERSION = "1.7.9-R0.1-SNAPSHOT";

	private final File folder;
	private final String version;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final Logger logger;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console] " + ChatColor.stripColor(message));
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	/**
	 * A server run in folder, reporting version, printing to out.
	 */
	public CraftServer(File folder, String version, PrintStream out) {
		this.folder = folder;
		this.version = version;
		this.out = out;
		this.logger = logger("");
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."), VERSION, System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.handle(line.trim());
		}
		server.stop();
	}

	public void print(String line) {
		out.println(line);
	}

	private Logger logger(final String prefix) {
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + prefix + record.getMessage());
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace(out);
				}
			}

			public void flush() {
			}

			public void close() {
			}
		});
		return logger;
	}

	/**
	 * Enables the Essentials stand-in where plugins/Essentials/ exists, then every jar in plugins/.
	 */
	public void start() throws Exception {
		File plugins = new File(folder, "plugins");
		if (new File(plugins, "Essentials").isDirectory()) {
			// The Essentials stand-in: a plug-in with nothing but its name and data folder.
			enable(new JavaPlugin() {
			}, new PluginDescriptionFile("Essentials", "stand-in", "none"), getClass().getClassLoader());
		}
		// Jars load in file-name order with no regard to depend or softdepend entries in
		// plugin.yml, which Bukkit's plug-in manager uses to order loading.
		File[] jars = plugins.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) {
			return;
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			PluginDescriptionFile description;
			try (JarFile jarFile = new JarFile(jar); InputStream stream = jarFile.getInputStream(jarFile.getEntry("plugin.yml"))) {
				description = new PluginDescriptionFile(stream);
			}
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
			enable((JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance(), description, loader);
		}
	}

	private void enable(JavaPlugin plugin, PluginDescriptionFile description, ClassLoader loader) {
		plugin.initialize(this, description, new File(folder, "plugins/" + description.getName()), loader, logger("[" + description.getName() + "] "));
		pluginManager.enablePlugin(plugin);
	}

	public void stop() {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
	}

	@Override
	public String getBukkitVersion() {
		// Reports whatever version the constructor was given, so a test can pose as another build;
		// CraftBukkit reports its own.
		return version;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public Inventory createInventory(Object holder, int size, String title) {
		// The holder is ignored; CraftBukkit makes it the holder of the window it creates.
		return new Inventory(title, size);
	}

	@Override
	public CommandSender getConsoleSender() {
		return console;
	}

	@Override
	public World getWorld(String name) {
		// Names match case-sensitively, and a world exists only after a join or world line has
		// named it; CraftBukkit looks worlds up by lower-cased name.
		return worlds.get(name);
	}

	private World world(String name) {
		if (!worlds.containsKey(name)) {
			worlds.put(name, new World(name, players.values()));
		}
		return worlds.get(name);
	}

	/**
	 * Runs the command on the plug-in that declares it; tellraw is the server's own. Any other
	 * command is printed with who ran it.
	 */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		String label = parts[0].toLowerCase();
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		if (label.equals("tellraw") && args.length >= 2) {
			tellraw(sender, args[0], commandLine.substring(label.length() + args[0].length() + 2));
			return true;
		}
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.isEnabled() ? plugin.getCommand(label) : null;
			if (command != null && command.getExecutor() != null) {
				try {
					// The executor's result is ignored and no permission is tested first; Bukkit's
					// PluginCommand checks the command's permission and sends its usage message
					// when the executor returns false.
					command.getExecutor().onCommand(sender, command, label, args);
				} catch (Throwable e) {
					sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
					logger.log(Level.SEVERE, "Exception executing command '" + label + "' in plugin " + plugin.getDescription().getName(), e);
				}
				return true;
			}
		}
		// Any other command, vanilla ones included, is only printed here; CraftBukkit would run a
		// vanilla command or tell the sender it is unknown.
		print("[command] " + sender.getName() + ": " + commandLine);
		return false;
	}

	/**
	 * Shows the JSON text to the player, with the command a click on it suggests.
	 */
	private void tellraw(CommandSender sender, String target, String json) {
		CraftPlayer player = players.get(target);
		if (player == null) {
			sender.sendMessage(ChatColor.RED + "That player cannot be found");
			return;
		}
		// Only text and clickEvent are read; colours, extra parts and hover events that the game's
		// client would render are dropped.
		JsonObject text = JsonParser.parseString(json).getAsJsonObject();
		String line = text.get("text").getAsString();
		if (text.has("clickEvent")) {
			line += "  [click: " + text.getAsJsonObject("clickEvent").get("action").getAsString() + " \"" + text.getAsJsonObject("clickEvent").get("value").getAsString() + "\"]";
		}
		player.sendMessage(line);
	}

	/**
	 * One console line; see the README for the list.
	 */
	public void handle(String line) {
		String[] words = line.split(" ");
		CraftPlayer player = words.length > 1 ? players.get(words[1]) : null;
		try {
			if (words[0].equals("join") && words.length >= 2) {
				if (player == null) {
					player = new CraftPlayer(this, words[1], new Location(world(words.length > 2 ? words[2] : "world"), 0, 64, 0));
					players.put(words[1], player);
				} else if (words.length > 2) {
					player.setLocation(new Location(world(words[2]), 0, 64, 0));
				}
				print(player.getName() + " joined " + player.getWorld().getName());
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words.length < 2 || !Arrays.asList("op", "deop", "perm", "hold", "pos", "say", "rightclick", "click", "world", "inv").contains(words[0])) {
				dispatchCommand(console, line);
			} else if (player == null) {
				print("No player named " + words[1]);
			} else if (words[0].equals("op") || words[0].equals("deop")) {
				player.setOp(words[0].equals("op"));
				print((player.isOp() ? "Opped " : "De-opped ") + player.getName());
			} else if (words[0].equals("perm")) {
				player.setPermission(words[2], Boolean.parseBoolean(words[3]));
			} else if (words[0].equals("hold")) {
				String[] item = words[2].split(":");
				Material material = Material.getMaterial(Integer.parseInt(item[0]));
				if (material == null) {
					print("No item of id " + item[0]);
					return;
				}
				player.getInventory().setItemInHand(new ItemStack(material, words.length > 3 ? Integer.parseInt(words[3]) : 1, (short) 0, item.length > 1 ? Byte.parseByte(item[1]) : null));
			} else if (words[0].equals("pos")) {
				player.setLocation(new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
						words.length > 6 ? Float.parseFloat(words[5]) : 0, words.length > 6 ? Float.parseFloat(words[6]) : 0));
			} else if (words[0].equals("say")) {
				String command = line.substring(line.indexOf(' ', 4) + 1);
				dispatchCommand(player, command.startsWith("/") ? command.substring(1) : command);
			} else if (words[0].equals("rightclick")) {
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
			} else if (words[0].equals("click")) {
				Inventory window = player.getOpenWindow() != null ? player.getOpenWindow() : player.getInventory();
				InventoryClickEvent event = new InventoryClickEvent(player, window, Integer.parseInt(words[2]));
				pluginManager.callEvent(event);
				player.show("click on raw slot " + words[2] + (event.isCancelled() ? " cancelled" : " allowed"));
			} else if (words[0].equals("world")) {
				Location location = player.getLocation();
				player.setLocation(new Location(world(words[2]), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch()));
				print(player.getName() + " is now in " + words[2]);
				pluginManager.callEvent(new PlayerChangedWorldEvent(player));
			} else {
				player.show("inventory:");
				player.showContents(player.getInventory());
			}
		} catch (RuntimeException e) {
			print("Could not run \"" + line + "\": " + e);
		}
	}

	/**
	 * An item as a line: material, data, amount, name, lore and glow.
	 */
	public static String describe(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		String text = item.getType() + ":" + item.getData().getData() + " x" + item.getAmount();
		if (meta.getDisplayName() != null) {
			text += " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"";
		}
		if (meta.getLore() != null) {
			List<String> lore = new ArrayList<String>();
			for (String line : meta.getLore()) {
				lore.add(ChatColor.stripColor(line));
			}
			text += " lore " + lore;
		}
		if (item instanceof CraftItemStack && ((CraftItemStack) item).getHandle().hasTag() && ((CraftItemStack) item).getHandle().getTag().hasKey("ench")) {
			text += " glow";
		}
		return text;
	}
}
