// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	private final Options options = new Options();

	public Options options() {
		return options;
	}

	public abstract String saveToString();

	/**
	 * A null file fails here with NullPointerException; Bukkit validates it first and throws
	 * IllegalArgumentException.
	 */
	public void save(File file) throws IOException {
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			writer.write(saveToString());
		}
	}

	public static class Options {
		private String header;
		private boolean copyDefaults;

		public Options header(String header) {
			this.header = header;
			return this;
		}

		public String header() {
			return header;
		}

		public Options copyDefaults(boolean copyDefaults) {
			this.copyDefaults = copyDefaults;
			return this;
		}

		public boolean copyDefaults() {
			return copyDefaults;
		}
	}
}
