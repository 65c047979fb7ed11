/*
 * Suggests arguments for /givegun (gun names first, then online players and @p) and for /pew (its
 * four subcommands), then keeps only those that start with the last word typed, ignoring case.
 */
package NormeDex.listeners;

import NormeDex.dranevex.Gun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class TabListener implements TabCompleter {
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		List<String> options = new ArrayList<String>();
		boolean givegun = command.getName().equalsIgnoreCase("givegun");
		if (givegun && args.length == 1) {
			// '@' stands for a space, as /givegun reads it
			for (Gun gun: Gun.gunList())
				options.add(gun.getName().replace(' ', '@'));
		} else if (givegun && args.length == 2) {
			for (Player p: Bukkit.getOnlinePlayers())
				options.add(p.getName());
			options.add("@p");
		} else if (command.getName().equalsIgnoreCase("pew") && args.length == 1) {
			options.addAll(Arrays.asList("reload", "list", "materialname", "toggleammousage"));
		}
		// For "givegun De", typed is "de" and Desert@Eagle stays; an empty last word keeps every
		// option.
		String typed = args[args.length - 1].toLowerCase();
		options.removeIf(option -> !option.toLowerCase().startsWith(typed));
		return options;
	}
}
