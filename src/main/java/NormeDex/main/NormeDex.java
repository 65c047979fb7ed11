/*
 * Bukkit plugin entry point: on enable it loads gun definitions and builds a profile for each
 * online player, then schedules a repeating task that advances all bullets and ticks every
 * profile. It handles two commands: givegun puts a named gun's item into a player's inventory, and
 * pew reloads guns and profiles, lists guns, reports the held item's material or flips the shared
 * ammo flag.
 */
package NormeDex.main;

import NormeDex.bookkeeping.UserProfile;
import NormeDex.fileutils.FileUtil;
import NormeDex.dranevex.Bullet;
import NormeDex.dranevex.Gun;
import NormeDex.listeners.EventListener;
import NormeDex.listeners.TabListener;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class NormeDex extends JavaPlugin{
	
	// Configurables
	public static boolean useAmmo = true;
	

	@Override
	public void onEnable() {
		// Guns are loaded before profiles are built, the same order that pew reload uses.
		initGuns();
		initPlayers();
		
		// Tick bullets and user profiles every server tick
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				Bullet.tickBullets();
				for (UserProfile up: UserProfile.getUsers()) {
					up.tick();
				}
			}
		}, 0L, 0L);
		
		// Register event listeners
		getServer().getPluginManager().registerEvents(new EventListener(), this);
		
		// Tab completers for the commands
		getCommand("givegun").setTabCompleter(new TabListener());
		getCommand("pew").setTabCompleter(new TabListener());
	}
	
	@Override
	public void onDisable() {
	}


	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("givegun")) {
			if (args.length < 2) {
				return false;
			}
			// A single command argument cannot hold a space, so '@' stands in for one; for
			// example, "Heavy@Rifle" looks up "Heavy Rifle".
			String gunName = args[0].replace('@', ' ');
			Gun g = Gun.getGun(gunName);
			
			if (g == null) {
				sender.sendMessage("No such gun");
				return false;
			}
			
			Player p = Bukkit.getPlayer(args[1]);
			// "@p" means a player sender, replacing whatever the name lookup returned.
			if (args[1].equals("@p") && sender instanceof Player) {
				p = (Player)sender;
			}
			
			if (p != null) {
				p.getInventory().addItem(g.getGunItem());
				return true;
			} else {
				sender.sendMessage("No such player");
				return false;
			}
		} else if (command.getName().equalsIgnoreCase("pew")) {
			if (args.length < 1) {
				return false;
			}
			if (args[0].equalsIgnoreCase("reload")) {
				sender.sendMessage("Reloading NormeDex...");
				NormeDex.initGuns();
				NormeDex.initPlayers();
				sender.sendMessage("Reloaded " + Gun.gunList().size()+" guns");
			} else if (args[0].equalsIgnoreCase("list")) {
				for (Gun gun: Gun.gunList()) {
					sender.sendMessage(gun.getName());
				}
				sender.sendMessage("Showing "+Gun.gunList().size()+" guns");
			} else if (args[0].equalsIgnoreCase("materialname")) {
				if (sender instanceof Player) {
					sender.sendMessage(((Player)sender).getInventory().getItemInMainHand().getType().name());
				}
			} else if (args[0].equalsIgnoreCase("toggleammousage")) {
				// The flag is static and is not touched by reload, so a toggle stays in effect
				// server-wide until the plugin class is loaded again.
				if (useAmmo) {
					useAmmo = false;
				} else {
					useAmmo = true;
				}
				sender.sendMessage("Ammo usage set to "+useAmmo);
			}else {
				sender.sendMessage("unrecognized argument");
			}
		}
		
		// Every pew subcommand reaches this line, including unrecognized ones, so only a missing
		// argument makes pew return false.
		return true;
	}
	
	private static void initPlayers() {
		// Clearing first keeps a reload from adding a second profile for a player who is already
		// listed.
		UserProfile.getUsers().clear();
		for (Player p: Bukkit.getOnlinePlayers()) {
			UserProfile.getUsers().add(new UserProfile(p));
		}
	}
	
	private static void initGuns() {
		FileUtil.readFiles();

		// Existing guns are cleared before createGuns runs, so a reload replaces the gun list
		// rather than appending to it.
		Gun.clearGuns();
		Gun.gunList().clear();
		
		Bukkit.getLogger().info(Gun.gunList().size()+" GUNS EXIST");
		FileUtil.createGuns();
	}
}
