// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.PlayerDeathEvent;

public class LivingEntity extends Entity {
	public double health = 20;

	public double getEyeHeight() {
		return 1.62;
	}

	public void damage(double amount, Entity source) {
		health -= amount;
		if (health > 0)
			return;
		if (this instanceof Player) {
			Bukkit.call(new PlayerDeathEvent(), this, source);
			health = 20;
		} else
			dead = true;
	}

	// There is no time of invulnerability after a hit
	public void setMaximumNoDamageTicks(int ticks) {
	}

	public void setNoDamageTicks(int ticks) {
	}
}
