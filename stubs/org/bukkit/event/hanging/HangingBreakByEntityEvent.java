// Minecraft server API stand-in.
package org.bukkit.event.hanging;

import org.bukkit.event.*;

public class HangingBreakByEntityEvent extends Event {
}
