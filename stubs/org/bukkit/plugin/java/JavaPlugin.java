// Minecraft server API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.*;

public abstract class JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	// The server is its own plugin manager
	public Bukkit getServer() {
		return Bukkit.getPluginManager();
	}

	public Command getCommand(String name) {
		return Bukkit.commands.get(name);
	}
}
