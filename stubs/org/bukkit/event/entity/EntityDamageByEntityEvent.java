// Minecraft server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.event.*;

public class EntityDamageByEntityEvent extends Event {
}
