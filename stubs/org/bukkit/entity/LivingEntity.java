// Minecraft server API stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.PlayerDeathEvent;

public class LivingEntity extends Entity {
	public double health = 20;

	public double getEyeHeight() {
		return 1.62;
	}

	public void damage(double amount, Entity source) {
		if ((health -= amount) > 0)
			return;
		// A killed player gets 20 health back at once, with no respawn.
		if (this instanceof Player) {
			Bukkit.call(new PlayerDeathEvent(), this, source);
			health = 20;
		} else
			dead = true;
	}

	// No invulnerability after a hit
	public void setMaximumNoDamageTicks(int ticks) {
	}

	public void setNoDamageTicks(int ticks) {
	}
}
