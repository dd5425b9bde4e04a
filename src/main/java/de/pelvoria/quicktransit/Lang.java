/*
 * Loads lang.yml from the plugin data folder on first access, using the copy bundled in the jar as
 * defaults for missing keys, and can write it back. Each Lang instance holds its own loaded copy,
 * so every new instance reads the file again.
 */
package de.pelvoria.quicktransit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Lang {

	private Main main;
	private FileConfiguration lang;
	private File langFile;
	
	public Lang(Main instance) {
		main = instance;
	}
	
	public void reloadLang() {
		langFile = new File(main.getDataFolder(), "lang.yml");
		lang = YamlConfiguration.loadConfiguration(langFile);
		InputStream defLangStream = main.getResource("lang.yml");
		if (defLangStream != null) {
			YamlConfiguration defLang = YamlConfiguration.loadConfiguration(defLangStream);
			lang.setDefaults(defLang);
		}
	}
	
	public FileConfiguration getLang() {
		if (lang == null) {
			reloadLang();
		}
		return lang;
	}
	
	/**
	 * Does nothing until the file has been loaded, and drops write errors without reporting them.
	 */
	public void saveLang() {
		if (lang == null || langFile == null) {
			return;
		}
		try {
			getLang().save(langFile);
		} catch (IOException ex) {
			return;
		}
	}
	
}
