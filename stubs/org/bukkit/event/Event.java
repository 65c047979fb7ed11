// Minecraft server API stand-in.
package org.bukkit.event;

import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

// The server sets each event's data here; a player event's entity is its player
public abstract class Event {
	public Entity entity, actor;
	public Action action;
	public ItemStack item;
	private boolean cancelled;

	// Unused: handlers are found by parameter type
	public HandlerList getHandlers() {
		return null;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public Entity getEntity() {
		return entity;
	}

	public Player getPlayer() {
		return (Player) entity;
	}

	public Entity getDamager() {
		return actor;
	}

	public Entity getRemover() {
		return actor;
	}

	public Action getAction() {
		return action;
	}

	// The dropped item entity is folded into the event
	public Event getItemDrop() {
		return this;
	}

	public ItemStack getItemStack() {
		return item;
	}
}
