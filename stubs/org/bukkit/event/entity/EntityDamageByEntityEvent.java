// Stand-in for the Minecraft server's API.
package org.bukkit.event.entity;

import org.bukkit.event.*;

public class EntityDamageByEntityEvent extends Event implements Cancellable {
}
