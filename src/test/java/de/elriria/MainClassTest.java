/*
 * Drives randomteleport through stub Bukkit classes: start writes config.properties, enables
 * MainClass and has op Steve use the command once, and each test then checks the outcome and later
 * calls.
 */
package de.elriria;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.Test;

public class MainClassTest {

	Path file = Path.of("config.properties");
	Bukkit server;
	Player steve = new Player("Steve");

	void start(String config) throws Exception {
		Files.writeString(file, config);
		server = new Bukkit(new MainClass());
		steve.op = true;
		use(steve);
	}

	void use(CommandSender sender) {
		server.dispatchCommand(sender, "randomteleport");
	}

	@Test
	public void optionsAndFallProtection() throws Exception {
		start("options.MAX_X_COORDINATE=1\noptions.WORLD_NAME=end");
		// z is copied from the result, so only the world, x 0 and y 100 are pinned.
		assertEquals(new Location(new World("end"), 0, 100, steve.location.z()), steve.location);
		assertTrue(Files.readString(file).contains("options.MAX_Z_COORDINATE=500"));
		// The two events are identical, so only their order decides: the first damage after the
		// teleport must be cancelled, and the next must not.
		EntityDamageEvent fall = new EntityDamageEvent(steve, 20), hit = new EntityDamageEvent(steve, 20);
		server.callEvent(fall);
		server.callEvent(hit);
		assertTrue(fall.cancelled);
		assertEquals(0, fall.damage, 0);
		assertFalse(hit.cancelled);
	}

	@Test
	public void refusalsAndCooldown() throws Exception {
		start("messages.NO_PERMISSION=&4No\nmessages.TELEPORT_FAILED=Wait\nmessages.CAN_NOW_USE_AGAIN=Again");
		StringBuilder console = new StringBuilder();
		use(console::append);
		assertEquals("You must be a player.", console.toString());
		Player alex = new Player("Alex");
		use(alex);
		assertEquals("\u00a74No", alex.message);
		use(steve);
		assertEquals("Wait", steve.message);
		// Waits for the delayed message that ends the cooldown.
		Thread.sleep(10500);
		assertEquals("Again", steve.message);
		// Cleared so that the assertion shows a fresh teleport happened.
		steve.location = null;
		use(steve);
		assertNotNull(steve.location);
	}

}
