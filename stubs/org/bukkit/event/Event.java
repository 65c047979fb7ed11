// Stand-in for the Minecraft server's API.
package org.bukkit.event;

import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

// Events keep their data here, set by the server; a player's event has the player as entity
public abstract class Event {
	public Entity entity, actor;
	public Action action;
	public ItemStack item;
	private boolean cancelled;

	// Handlers are called by their parameter type, with no handler lists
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
