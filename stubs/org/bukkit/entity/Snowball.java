// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

public class Snowball extends Entity {
	public Player shooter;
	public int ticksLived;
}
