// Minecraft server API stand-in.
package org.bukkit.potion;

/**
 * Unlike Bukkit, duration and both flags are discarded.
 */
public class PotionEffect {
	public final PotionEffectType type;
	public final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		this.type = type;
		this.amplifier = amplifier;
	}
}
