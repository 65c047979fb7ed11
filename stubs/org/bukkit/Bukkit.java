// Minecraft server API stand-in: a plain server run by console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;
import java.util.regex.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.hanging.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Bukkit {
	private static final Bukkit server = new Bukkit();
	private static JavaPlugin plugin;
	private static final ArrayList<Runnable> tasks = new ArrayList<>();
	private static final ArrayList<Listener> listeners = new ArrayList<>();
	public static final HashMap<String, Command> commands = new HashMap<>();
	public static final ArrayList<Entity> entities = new ArrayList<>();
	private static final ArrayList<Player> players = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			console(in.nextLine());
	}

	public static void start() throws Exception {
		tasks.clear();
		listeners.clear();
		entities.clear();
		players.clear();
		String yml = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml")).useDelimiter("\\A").next();
		for (Matcher m = Pattern.compile("\n  (\\w+):\n    usage: (.*)").matcher(yml); m.find();)
			commands.put(m.group(1), new Command(m.group(1), m.group(2)));
		plugin = (JavaPlugin) Class.forName(yml.replaceAll("(?s).*main: (\\S+).*", "$1")).newInstance();
		plugin.onEnable();
	}

	public static void console(String line) {
		String[] words = line.split(" ", -1);
		// A player's lines start with its name
		Player p = getPlayer(words[0]);
		int at = p == null ? 0 : 1;
		String what = words[at];
		if (what.startsWith("/")) {
			String label = what.substring(1);
			Command c = commands.get(label);
			CommandSender sender = p == null ? System.out::println : p;
			// A command that returns false shows its usage
			if (!plugin.onCommand(sender, c, label, Arrays.copyOfRange(words, at + 1, words.length)))
				sender.sendMessage(c.usage.replace("<command>", label));
		} else if (what.equals("spawn")) {
			Entity e = words[1].equals("player") ? new Player() : words[1].equals("mob") ? new LivingEntity()
					: words[1].equals("stand") ? new ArmorStand() : new ItemFrame();
			e.name = words[2];
			e.location = new Vector(Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
			entities.add(e);
			if (e instanceof Player) {
				players.add((Player) e);
				call(new PlayerJoinEvent(), e, null);
			}
		} else if (what.equals("quit") && entities.remove(p))
			players.remove(p);
		else if (what.equals("tick"))
			for (int i = Integer.parseInt(words[1]); i > 0; i--)
				tick();
		else if (what.equals("look"))
			look(find(words[1]));
		else if (what.equals("give"))
			p.addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
		else if (what.equals("tab")) {
			Command c = commands.get(words[2]);
			System.out.println(c.completer.onTabComplete(p, c, words[2], Arrays.copyOfRange(words, 3, words.length)));
		} else if (what.equals("drop")) {
			Event drop = new PlayerDropItemEvent();
			drop.item = p.getItemInMainHand();
			if (!call(drop, p, null).isCancelled())
				p.slots[0] = null;
		} else if (what.equals("break")) {
			if (!call(new BlockBreakEvent(), p, null).isCancelled())
				System.out.println(p.name + " broke a block");
		} else if (what.equals("right") || what.equals("left")) {
			Event click = new PlayerInteractEvent();
			click.action = what.equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR;
			call(click, p, null);
		}
	}

	public static Event call(Event event, Entity entity, Entity actor) {
		event.entity = entity;
		event.actor = actor;
		return server.callEvent(event);
	}

	private static Entity find(String name) {
		for (Entity e : entities)
			if (name.equals(e.name))
				return e;
		return null;
	}

	private static void look(Entity e) {
		String seen = e.name + (e instanceof LivingEntity ? " health " + ((LivingEntity) e).health : "") + (e.dead ? " removed" : "");
		if (e instanceof Player) {
			Player p = (Player) e;
			ItemStack hand = p.getItemInMainHand();
			seen += " holding " + (hand.displayName != null ? ChatColor.stripColor(hand.displayName) : hand.getType());
			for (PotionEffect effect : p.effects.values())
				seen += ", " + effect.type + " " + effect.amplifier;
			for (ItemStack item : p.slots)
				if (item != null)
					seen += ", " + item.getType() + " x" + item.amount;
		}
		System.out.println(seen);
	}

	private static void tick() {
		for (Runnable task : tasks)
			task.run();
		for (Entity e : entities)
			if (e instanceof Snowball && !e.dead)
				fly((Snowball) e);
	}

	// Flies in steps of at most half a block until it hits something
	private static void fly(Snowball s) {
		Vector at = s.location;
		// Snowballs fly straight here with no gravity, unlike the game, where gravity bends their
		// path.
		int steps = (int) Math.ceil(s.velocity.length() / 0.5);
		for (int i = 0; i < steps; i++) {
			at.add(new Vector(0, 0, 0).add(s.velocity).multiply(1.0 / steps));
			for (Entity e : entities)
				if (e != s && e != s.shooter && !e.dead && Math.hypot(at.x - e.location.x, at.z - e.location.z) <= 0.5
						&& at.y >= e.location.y && at.y <= e.location.y + 2) {
					// The plugin's listener deals the damage, not the server
					call(new EntityDamageByEntityEvent(), e, s);
					if (e instanceof ItemFrame)
						e.dead = !call(new HangingBreakByEntityEvent(), e, s).isCancelled();
					s.dead = true;
					return;
				}
		}
		s.dead = ++s.ticksLived >= 100;
	}

	public static Bukkit getScheduler() {
		return server;
	}

	public static Bukkit getPluginManager() {
		return server;
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	/**
	 * Needs the exact name, where Bukkit also matches a case-insensitive prefix.
	 */
	public static Player getPlayer(String name) {
		Entity e = find(name);
		return e instanceof Player ? (Player) e : null;
	}

	public static ArrayList<Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * Delay, period and owner are ignored: every task runs once per tick, where Bukkit waits for
	 * the delay and repeats every period.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin owner, Runnable task, long delay, long period) {
		tasks.add(task);
		return tasks.size();
	}

	public void registerEvents(Listener listener, JavaPlugin owner) {
		listeners.add(listener);
	}

	/**
	 * Handlers run in list order with no priority or ignoreCancelled, and a handler's exception
	 * escapes as a RuntimeException, where Bukkit logs it and goes on.
	 */
	public Event callEvent(Event event) {
		for (Listener listener : listeners)
			for (Method m : listener.getClass().getMethods())
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					try {
						m.setAccessible(true);
						m.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e.getCause());
					}
		return event;
	}
}
