// Stand-in: a player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {

	String name;
	public boolean op;
	public String message;
	public Location location;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	// ops hold undeclared permissions
	public boolean hasPermission(String permission) {
		// The permission name is ignored; Bukkit also checks granted permissions.
		return op;
	}

	public void sendMessage(String message) {
		this.message = message;
		System.out.println(name + ": " + message);
	}

	public void teleport(Location location) {
		this.location = location;
		System.out.println(name + " -> " + location);
	}

}
