// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * The header as "# " comment lines, then the values in block style.
	 */
	@Override
	public String saveToString() {
		StringBuilder text = new StringBuilder();
		if (options().header() != null) {
			for (String line : options().header().split("\n")) {
				text.append("# ").append(line).append('\n');
			}
		}
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Map<String, Object> values = toMap(options().copyDefaults());
		if (!values.isEmpty()) {
			text.append(new Yaml(dumperOptions).dump(values));
		}
		return text.toString();
	}

	/**
	 * An empty configuration where the file is missing or can't be read.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream stream = new FileInputStream(file)) {
			return loadConfiguration(stream);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		Object values = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
		if (values instanceof Map) {
			config.load((Map<?, ?>) values);
		}
		return config;
	}
}
