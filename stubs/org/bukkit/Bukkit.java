// Stand-in: the server, its plugin manager and scheduler.
package org.bukkit;

import static java.util.concurrent.CompletableFuture.delayedExecutor;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	public static Bukkit server;
	JavaPlugin plugin;
	Listener listener;

	public Bukkit(JavaPlugin plugin) {
		server = this;
		this.plugin = plugin;
		plugin.onEnable();
	}

	/**
	 * Any name gives a world here; Bukkit gives null for a world that is not loaded.
	 */
	public static World getWorld(String name) {
		return new World(name);
	}

	public static Bukkit getScheduler() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	/**
	 * Handlers get every event here, unlike Bukkit, which matches event types.
	 */
	public synchronized void callEvent(Object event) throws Exception {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class))
				m.invoke(listener, event);
	}

	// Tasks, commands and events take turns, as on the server's main thread.
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		delayedExecutor(ticks * 50, TimeUnit.MILLISECONDS).execute(() -> {
			synchronized (this) {
				task.run();
			}
		});
	}

	public synchronized boolean dispatchCommand(CommandSender sender, String name) {
		return plugin.onCommand(sender, new Command(name), name, new String[0]);
	}

}
