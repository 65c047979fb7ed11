// Stand-in for the Minecraft server's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

// Holds the entity an event is about and the one that acted on it
public class EntityEvent extends Event {
	protected final Entity entity, actor;

	public EntityEvent(Entity entity, Entity actor) {
		this.entity = entity;
		this.actor = actor;
	}

	public Entity getEntity() {
		return entity;
	}
}
