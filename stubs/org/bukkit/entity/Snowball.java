// Minecraft server API stand-in.
package org.bukkit.entity;

public class Snowball extends Entity {
	public Player shooter;
	public int ticksLived;
}
