// Stand-in for the Minecraft server's API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.*;

public abstract class JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	// The server is its own plugin manager
	public Bukkit getServer() {
		return Bukkit.getPluginManager();
	}

	public Command getCommand(String name) {
		return Bukkit.commands.get(name);
	}
}
