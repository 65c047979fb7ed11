// Stand-in for the Minecraft server's API.
package org.bukkit.event.hanging;

import org.bukkit.event.*;

public class HangingBreakByEntityEvent extends Event implements Cancellable {
}
