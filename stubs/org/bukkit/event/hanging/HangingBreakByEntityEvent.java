// Stand-in for the Minecraft server's API.
package org.bukkit.event.hanging;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.entity.EntityEvent;

public class HangingBreakByEntityEvent extends EntityEvent implements Cancellable {
	public HangingBreakByEntityEvent(Entity entity, Entity remover) {
		super(entity, remover);
	}

	public Entity getRemover() {
		return actor;
	}
}
