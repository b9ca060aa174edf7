// Stand-in: an entity.
package org.bukkit.entity;

public class Entity {
}
