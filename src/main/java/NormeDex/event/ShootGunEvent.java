/*
 * Carries the player and gun of a shot about to be fired; the cancelled flag starts false and
 * keeps the value the last listener set.
 */
package NormeDex.event;

import NormeDex.dranevex.Gun;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

// Called before a gun fires, so other plugins can cancel the shot
public class ShootGunEvent extends Event implements Cancellable {

	private boolean cancelled;
	private Player player;
	private Gun gun;

	public ShootGunEvent(Player player, Gun gun){
		this.player = player;
		this.gun = gun;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	/**
	 * Bukkit finds handlers through this static method, so it and getHandlers must return the one
	 * list shared by every instance.
	 */
	public static HandlerList getHandlerList() {
		return handlers;
	}

	public Player getPlayer() {
		return player;
	}

	public Gun getGun() {
		return gun;
	}
}
