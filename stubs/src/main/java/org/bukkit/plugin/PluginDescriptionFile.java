// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * What a plug-in's plugin.yml says of it.
 */
public class PluginDescriptionFile {
	private final String name;
	private final String version;
	private final String main;
	private String website;
	private final List<String> authors = new ArrayList<String>();
	private final List<String> commands = new ArrayList<String>();

	public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
		name = pluginName;
		version = pluginVersion;
		main = mainClass;
	}

	public PluginDescriptionFile(InputStream stream) {
		Map<?, ?> map = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
		// A missing name, version or main becomes the string "null" here, where Bukkit rejects the
		// file with an InvalidDescriptionException.
		name = String.valueOf(map.get("name"));
		version = String.valueOf(map.get("version"));
		main = String.valueOf(map.get("main"));
		website = (String) map.get("website");
		if (map.get("author") != null) {
			authors.add(String.valueOf(map.get("author")));
		}
		if (map.get("authors") instanceof List) {
			for (Object author : (List<?>) map.get("authors")) {
				authors.add(String.valueOf(author));
			}
		}
		if (map.get("commands") instanceof Map) {
			for (Object command : ((Map<?, ?>) map.get("commands")).keySet()) {
				commands.add(String.valueOf(command).toLowerCase());
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public String getWebsite() {
		return website;
	}

	public List<String> getAuthors() {
		return authors;
	}

	/**
	 * The names of the commands the plug-in declares.
	 */
	public List<String> getCommands() {
		// Bukkit gives a map of each command's settings instead.
		return commands;
	}
}
