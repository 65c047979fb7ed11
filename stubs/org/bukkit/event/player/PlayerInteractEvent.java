// Minecraft server API stand-in.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerInteractEvent extends Event {
}
