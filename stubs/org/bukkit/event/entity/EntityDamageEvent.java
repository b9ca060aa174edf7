// Stand-in: an entity takes damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageEvent {

	Entity entity;
	public double damage;
	public boolean cancelled;

	/**
	 * Bukkit's event also takes a damage cause; none is kept here.
	 */
	public EntityDamageEvent(Entity entity, double damage) {
		this.entity = entity;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}
