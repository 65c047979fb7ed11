// Minecraft server API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.util.Vector;

public class Entity {
	private final UUID id = UUID.randomUUID();
	public String name;
	public Vector location, velocity;
	public boolean dead;

	public UUID getUniqueId() {
		return id;
	}

	public String getName() {
		return name;
	}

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
