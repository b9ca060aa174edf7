// Stand-in: a plug-in, with config.properties as its config.
package org.bukkit.plugin.java;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

	FileConfiguration config;

	public Bukkit getServer() {
		return Bukkit.server;
	}

	/**
	 * This is null until reloadConfig runs, whereas Bukkit's getConfig loads the file on first
	 * use.
	 */
	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		try (FileReader in = new FileReader("config.properties")) {
			config.load(in);
		} catch (IOException e) {
			// no file yet
		}
	}

	public void saveConfig() {
		try (FileWriter out = new FileWriter("config.properties")) {
			config.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public static class FileConfiguration extends Properties {

		FileConfiguration() {
			super(new Properties());
		}

		public void addDefault(String path, Object value) {
			defaults.setProperty(path, String.valueOf(value));
		}

		public FileConfiguration options() {
			return this;
		}

		public void copyDefaults(boolean copy) {
			if (copy)
				for (String path : defaults.stringPropertyNames())
					putIfAbsent(path, defaults.getProperty(path));
		}

		public String getString(String path) {
			return getProperty(path);
		}

		public int getInt(String path) {
			// A missing or non-numeric value throws here; Bukkit's getInt gives 0.
			return Integer.parseInt(getProperty(path));
		}

	}

}
