// Minecraft server API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.*;
import org.bukkit.util.Vector;

// The inventory is folded into the player; slot 0 is held
public class Player extends LivingEntity implements CommandSender {
	public final ItemStack[] slots = new ItemStack[36];
	public final HashMap<PotionEffectType, PotionEffect> effects = new HashMap<>();

	// As on an offline-mode server
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public Player getInventory() {
		return this;
	}

	public ItemStack getItemInMainHand() {
		return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
	}

	public ItemStack[] getStorageContents() {
		return slots;
	}

	/**
	 * Each stack takes the first empty slot without merging into like stacks; with no empty slot
	 * the index is -1 and this throws, where Bukkit returns the leftovers.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			slots[Arrays.asList(slots).indexOf(null)] = item;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack item) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < slots.length; i++)
			if (slots[i] != null && slots[i].getType() == item.getType()) {
				int taken = Math.min(item.amount, slots[i].amount);
				item.amount -= taken;
				if ((slots[i].amount -= taken) == 0)
					slots[i] = null;
			}
		if (item.amount > 0)
			left.put(0, item);
		return left;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.put(effect.type, effect) == null;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/**
	 * Sets no velocity, unlike Bukkit; it stays null until setVelocity.
	 */
	public Snowball launchProjectile(Class<Snowball> type) {
		Snowball snowball = new Snowball();
		snowball.location = new Vector(location.x, location.y + getEyeHeight(), location.z);
		snowball.shooter = this;
		Bukkit.entities.add(snowball);
		return snowball;
	}
}
