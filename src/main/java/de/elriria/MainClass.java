/*
 * A Bukkit plugin that sends a player with the right permission to random coordinates when they
 * run the randomteleport command. onEnable writes default settings and caches coloured messages,
 * and onCommand reads the settings on each call. After a teleport the player's name sits in both
 * lists until a task 200 ticks later clears them, and onDamage consumes the damage entry on the
 * first hit.
 */
package de.elriria;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener {

	/**
	 * Names of players inside their cooldown; a name is only added after the contains check fails,
	 * so each appears at most once.
	 */
	List<String> cooldown = new LinkedList<>();
	// players whose next damage is cancelled (e.g. the fall after teleporting)
	List<String> dmg = new LinkedList<>();

	/**
	 * Filled in onEnable with '&' codes turned into chat colours, so they stay null until the
	 * plugin is enabled.
	 */
	String TELEPORT_SUCCESSFULLY;
	String TELEPORT_FAILED;
	String NO_PERMISSION;
	String CAN_NOW_USE_AGAIN;

	@Override
	public void onEnable() {
		// Registering this instance is what makes onDamage receive events.
		getServer().getPluginManager().registerEvents(this, this);
		reloadConfig();
		getConfig().addDefault("options.MAX_X_COORDINATE", 500);
		getConfig().addDefault("options.MAX_Z_COORDINATE", 500);
		getConfig().addDefault("options.WORLD_NAME", "world");
		getConfig().addDefault("messages.TELEPORT_SUCCESSFULLY",
				"&cYou were successfully teleported to random coordinates.");
		getConfig().addDefault("messages.TELEPORT_FAILED",
				"&cTeleport failed. You have to wait 10 seconds before using this command again.");
		getConfig().addDefault("messages.NO_PERMISSION", "&cYou dont have the permission to perform this command.");
		getConfig().addDefault("messages.CAN_NOW_USE_AGAIN", "&cYou can now use the &4RandomTeleport&c again.");
		// Missing keys are copied into the file on save, while values already set by the server
		// owner are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
		TELEPORT_SUCCESSFULLY = ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("messages.TELEPORT_SUCCESSFULLY"));
		TELEPORT_FAILED = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.TELEPORT_FAILED"));
		NO_PERMISSION = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.NO_PERMISSION"));
		CAN_NOW_USE_AGAIN = ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("messages.CAN_NOW_USE_AGAIN"));

	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Senders that are not players, such as the console, fail this cast and get a plain
		// message instead.
		try {
		Player p = (Player) cs;
		}catch(Exception e) {
			cs.sendMessage("You must be a player.");
			return true;
		}
		Player p = (Player) cs;
		if (cmd.getName().equalsIgnoreCase("randomteleport")) {
			if (!p.hasPermission("randomteleport.randomteleport")) {
				p.sendMessage(NO_PERMISSION);
				return true;
			}
			if (cooldown.contains(p.getName())) {
				p.sendMessage(TELEPORT_FAILED);
				return true;
			}
			Random rnd = new Random();
			int maxX = getConfig().getInt("options.MAX_X_COORDINATE");
			int maxZ = getConfig().getInt("options.MAX_Z_COORDINATE");
			World world = Bukkit.getWorld(getConfig().getString("options.WORLD_NAME"));
			// nextInt gives 0 up to max minus one, so the default of 500 yields x and z from 0 to
			// 499; a max of zero or less makes nextInt throw.
			int x = rnd.nextInt(maxX);
			int z = rnd.nextInt(maxZ);
			int y = 100;
			// The name is queued before teleporting so that the fall from y = 100 lands as a
			// cancelled hit. The player's next damage of any cause within the cooldown is cancelled.
			dmg.add(p.getName());
			Location location = new Location(world, x, y, z);
			p.teleport(location);
			p.sendMessage(TELEPORT_SUCCESSFULLY);
			cooldown.add(p.getName());
			
			// 200 ticks is about ten seconds at 20 ticks per second; clearing dmg here ends the
			// protection if no damage came.
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				@Override
				public void run() {
					p.sendMessage(CAN_NOW_USE_AGAIN);
					cooldown.remove(p.getName());
					dmg.remove(p.getName());
				}
			}, 200l);
		}
		return true;
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Non-player entities fail the cast, leaving p null so the event is untouched.
		Player p = null;
		try {
			p = (Player) e.getEntity();
		}catch(Exception t) {	
		}
		if (p != null && dmg.contains(p.getName())) {
			e.setDamage(0.0);
			e.setCancelled(true);
			// Removing the name means only a single hit is absorbed per teleport.
			dmg.remove(p.getName());
		}
	}

}
