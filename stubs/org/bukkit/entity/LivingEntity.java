// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.PlayerDeathEvent;

public class LivingEntity extends Entity {
	public double health = 20;

	public double getEyeHeight() {
		return 1.62;
	}

	// A mob dies; a player lives on with full health where it stood
	public void damage(double amount, Entity source) {
		health -= amount;
		if (health > 0)
			return;
		if (this instanceof Player) {
			Bukkit.getPluginManager().callEvent(new PlayerDeathEvent((Player) this));
			health = 20;
		} else
			dead = true;
	}

	// The stand-in has no time of invulnerability after a hit
	public void setMaximumNoDamageTicks(int ticks) {
	}

	public void setNoDamageTicks(int ticks) {
	}
}
