// Minecraft server API stand-in.
package org.bukkit.inventory;

import net.minecraft.server.v1_15_R1.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Models an item by type, amount and name only.
 */
public class ItemStack extends net.minecraft.server.v1_15_R1.ItemStack {
	private final Material type;
	public int amount;
	public String displayName;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	// A copy, as in Bukkit; air has none
	public ItemMeta getItemMeta() {
		if (type == Material.AIR)
			return null;
		ItemMeta meta = new ItemMeta();
		meta.displayName = displayName;
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		// Null meta throws here; Bukkit clears it.
		displayName = meta.displayName;
	}

	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.displayName = displayName;
		copy.tag = tag == null ? null : (NBTTagCompound) tag.clone();
		return copy;
	}
}
