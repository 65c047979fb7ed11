// Minecraft server API stand-in.
package org.bukkit;

public enum Material {
	AIR, IRON_HOE, IRON_NUGGET;

	public static Material getMaterial(String name) {
		return valueOf(name);
	}
}
