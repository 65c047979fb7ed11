// Stand-in for the Minecraft server's API.
package org.bukkit.event.player;

import org.bukkit.event.*;

public class PlayerDropItemEvent extends Event implements Cancellable {
}
