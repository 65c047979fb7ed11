// Minecraft server API stand-in.
package org.bukkit.command;

public class Command {
	private final String name;
	public final String usage;
	public TabCompleter completer;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	/**
	 * In Bukkit this setter is on PluginCommand, not Command.
	 */
	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}
}
