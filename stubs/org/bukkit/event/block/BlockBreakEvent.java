// Stand-in for the Minecraft server's API.
package org.bukkit.event.block;

import org.bukkit.event.*;

public class BlockBreakEvent extends Event implements Cancellable {
}
