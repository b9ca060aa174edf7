// Stand-in: a world.
package org.bukkit;

public record World(String name) {
}
