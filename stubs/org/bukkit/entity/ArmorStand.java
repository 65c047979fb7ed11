// Minecraft server API stand-in.
package org.bukkit.entity;

public class ArmorStand extends LivingEntity {
}
