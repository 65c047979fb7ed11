// Minecraft server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Carries no drops, death message or kept-inventory flag.
 */
public class PlayerDeathEvent extends Event {
	public Player getEntity() {
		return (Player) entity;
	}
}
