// Minecraft server API stand-in.
package org.bukkit.craftbukkit.v1_15_R1.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack {
	/**
	 * Returns a clone of the Bukkit item itself rather than a converted server item.
	 */
	public static net.minecraft.server.v1_15_R1.ItemStack asNMSCopy(ItemStack item) {
		return item.clone();
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_15_R1.ItemStack stack) {
		return ((ItemStack) stack).clone();
	}
}
