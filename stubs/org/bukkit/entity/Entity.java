// Minecraft server API stand-in.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Entity {
	public String name;
	public Vector location, velocity;
	public boolean dead;

	public String getName() {
		return name;
	}

	/**
	 * Returns the entity's own vector, where Bukkit returns a new Location copy on each call.
	 */
	public Vector getLocation() {
		return location;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public boolean isDead() {
		return dead;
	}
}
