// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values under dotted paths: "world.objects.5.name" is the key "name" of the section "5" of the
 * section "objects" of the section "world". A value missing here is looked up in the defaults.
 */
public class ConfigurationSection {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private ConfigurationSection defaults;

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}

	public Object get(String path) {
		ConfigurationSection section = this;
		String[] keys = path.split("\\.");
		Object value = null;
		for (int i = 0; i < keys.length && section != null; i++) {
			value = section.map.get(keys[i]);
			section = value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
			if (section == null && i < keys.length - 1) {
				value = null;
			}
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/**
	 * Stores the value, making the sections on its path; null removes what the path holds.
	 */
	public void set(String path, Object value) {
		ConfigurationSection section = this;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.map.get(keys[i]);
			if (!(child instanceof ConfigurationSection)) {
				if (value == null) {
					return;
				}
				child = new ConfigurationSection();
				section.map.put(keys[i], child);
			}
			section = (ConfigurationSection) child;
		}
		if (value == null) {
			section.map.remove(keys[keys.length - 1]);
		} else {
			section.map.put(keys[keys.length - 1], value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/**
	 * Fills this section from parsed YAML; every key becomes a string, so "5:" is read as "5".
	 */
	protected void load(Map<?, ?> values) {
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				ConfigurationSection child = new ConfigurationSection();
				child.load((Map<?, ?>) value);
				value = child;
			}
			map.put(String.valueOf(entry.getKey()), value);
		}
	}

	/**
	 * The values as nested maps, for writing; with copyDefaults, the defaults fill what is missing.
	 */
	protected Map<String, Object> toMap(boolean copyDefaults) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		if (copyDefaults && defaults != null) {
			merge(result, defaults);
		}
		merge(result, this);
		return result;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, ConfigurationSection from) {
		for (Map.Entry<String, Object> entry : from.map.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof ConfigurationSection) {
				Object existing = into.get(entry.getKey());
				Map<String, Object> child = existing instanceof Map ? (Map<String, Object>) existing : new LinkedHashMap<String, Object>();
				merge(child, (ConfigurationSection) value);
				value = child;
			}
			into.put(entry.getKey(), value);
		}
	}
}
