// Stand-in for the Minecraft server's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageByEntityEvent extends EntityEvent implements Cancellable {
	public EntityDamageByEntityEvent(Entity damager, Entity entity) {
		super(entity, damager);
	}

	public Entity getDamager() {
		return actor;
	}
}
