// Stand-in for the Minecraft server's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

// The dropped item entity is folded into the event
public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {
	private final ItemStack item;

	public PlayerDropItemEvent(Player player, ItemStack item) {
		super(player);
		this.item = item;
	}

	public PlayerDropItemEvent getItemDrop() {
		return this;
	}

	public ItemStack getItemStack() {
		return item;
	}
}
