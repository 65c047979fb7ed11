// Stand-in for the Minecraft server's API.
package org.bukkit.event;

// Handlers are called by their parameter type, so there are no handler lists
public abstract class Event {
	// Cancellable events share this flag
	private boolean cancelled;

	public HandlerList getHandlers() {
		return null;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
