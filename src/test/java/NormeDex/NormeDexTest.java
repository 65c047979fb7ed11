/*
 * Runs the plugin end to end through Bukkit.console, and run captures whatever the given lines
 * print. Each test starts with an empty guns folder, so the bundled Desert Eagle is the only gun.
 * Assertions compare that output exactly, or, through steveShows, look for a fragment of Steve's
 * look line, which lists his health, held item, potion effects and inventory.
 */
package NormeDex;

import static org.junit.Assert.*;

import NormeDex.event.ShootGunEvent;
import NormeDex.main.NormeDex;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.event.*;
import org.junit.*;

// Drives the stand-in's console from a first start, with Steve at 0 64 0
public class NormeDexTest {
	static final File guns = new File("plugins/NormeDex/guns");
	/**
	 * Steve gives himself the gun; @ joins the two words of its name.
	 */
	static final String ARM = "Steve /givegun Desert@Eagle @p";

	@Before
	public void start() throws Exception {
		// mkdirs makes listFiles non-null; removing the folder lets startup copy the example gun
		// afresh.
		guns.mkdirs();
		for (File file : guns.listFiles())
			file.delete();
		guns.delete();
		// The flag is static and outlives each test, so it is reset.
		NormeDex.useAmmo = true;
		Bukkit.start();
		run("spawn player Steve 0 64 0");
	}

	static String run(String... lines) {
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		// Output is captured from here on, so only what these lines print is returned.
		System.setOut(new PrintStream(seen, true));
		for (String line : lines)
			Bukkit.console(line);
		return seen.toString();
	}

	static void steveShows(String expected, String... lines) {
		run(lines);
		String seen = run("look Steve");
		assertTrue(seen, seen.contains(expected));
	}

	static void fire(String player, int ticks) {
		for (int i = 0; i < ticks; i++)
			run(player + " right", "tick 1");
	}

	@Test
	public void givegunPutsTheGunInHand() {
		steveShows("Desert Eagle : 7/7 | Out of Ammo!, IRON_HOE x1", ARM, "tick 1");
		// Unknown gun, unknown player and too few arguments all make onCommand return false, so
		// the usage line follows each.
		String usage = "/givegun <gun> <player>\n";
		assertEquals("No such gun\n" + usage + "No such player\n" + usage + usage, run("/givegun Rifle Steve", "/givegun Desert@Eagle Bob", "/givegun Desert@Eagle"));
	}

	@Test
	public void gunFilesLoadAtStartAndOnReload() throws IOException {
		assertEquals("Desert Eagle\nShowing 1 guns\n", run("/pew list"));
		// The copy gives a second gun of the same name, and reload rebuilds the list rather than
		// adding to it: 2 guns, not 3.
		Files.copy(new File(guns, "DesertEagle.properties").toPath(), new File(guns, "Copy").toPath());
		assertEquals("Reloading NormeDex...\nReloaded 2 guns\nDesert Eagle\nDesert Eagle\nShowing 2 guns\n", run("/pew reload", "/pew list"));
	}

	@Test
	public void pewAnswersAndCommandsComplete() {
		assertEquals("[Steve] IRON_HOE\n", run(ARM, "Steve /pew materialname"));
		assertEquals("Ammo usage set to false\nAmmo usage set to true\n", run("/pew toggleammousage", "/pew toggleammousage"));
		assertEquals("unrecognized argument\n/pew <reload|list|materialname|toggleammousage>\n", run("/pew foo", "/pew"));
		assertEquals("[Desert@Eagle]\n[Steve]\n[reload]\n", run("Steve tab givegun De", "Steve tab givegun Desert@Eagle St", "Steve tab pew r"));
	}

	@Test
	public void shotsFollowTheRateOfFire() {
		steveShows(": 6/7", ARM, "Steve right", "tick 5");
		// Ten ticks of clicking after the first shot fire only twice, leaving 4 of 7.
		fire("Steve", 10);
		steveShows(": 4/7");
		// A rejoined Steve with a new gun fires on his first click.
		steveShows(": 6/7", "Steve quit", "spawn player Steve 0 64 0", ARM, "Steve right", "tick 1");
		// With the hand emptied, a tick must still pass without an exception.
		Bukkit.getPlayer("Steve").slots[0] = null;
		run("tick 1");
	}

	// A zoomed shot from Steve's eyes at Zed, 5 blocks ahead
	String hit(String zed) throws Exception {
		// Restarting resets the world, so earlier targets and damage do not carry over.
		start();
		// The left click zooms, so the shot flies without spread at height 64 + 1.62 = 65.62.
		return run(ARM, "spawn " + zed, "Steve left", "Steve right", "tick 2", "look Zed");
	}

	@Test
	public void hitsDamageLivingTargetsOnly() throws Exception {
		// The bullet meets Zed 1.62 above his feet here and 1.12 in the next case, costing 8 and 4
		// health; the armor stand loses none and the frame is not removed.
		assertEquals("Zed health 12.0\n", hit("mob Zed 5 64 0"));
		assertEquals("Zed health 16.0\n", hit("mob Zed 5 64.5 0"));
		assertEquals("Zed health 20.0\n", hit("stand Zed 5 64 0"));
		assertEquals("Zed\n", hit("frame Zed 5 64 0"));
	}

	@Test
	public void droppingTheGunReloadsMissingShots() {
		// The drop is cancelled, so the gun stays in hand; the second drop, with 6 of 7 left,
		// starts a reload.
		steveShows(": 7/7", ARM, "tick 1", "Steve drop", "tick 1");
		steveShows("Desert Eagle : 1.9", "Steve right", "tick 5", "Steve drop", "tick 1");
		// With ammo usage off, that reload fills the clip for free 40 ticks after the drop.
		steveShows(": 7/7", "/pew toggleammousage", "tick 39");
	}

	@Test
	public void reloadsTakeOnlyTheAmmoThePlayerHas() {
		run(ARM, "Steve give IRON_NUGGET 3");
		fire("Steve", 40);
		// Only 3 nuggets are there, so the clip ends at 3 of 7 and the look line ends at the hoe,
		// with every nugget used.
		steveShows(": 3/7 | Out of Ammo!, IRON_HOE x1\n", "tick 40");
	}

	@Test
	public void leftClickZoomsAndBreaksNoBlock() {
		// The first left click adds slowness 1, the second removes it, and dropping the gun clears
		// it too.
		steveShows("Ammo!, SLOW 1, IRON_HOE", ARM, "Steve left", "tick 1");
		steveShows("Ammo!, IRON_HOE", "Steve left", "tick 1");
		steveShows("Ammo!, IRON_HOE", "Steve left", "Steve right", "tick 1", "Steve drop", "tick 1");
		// Steve, holding the gun, breaks nothing; Alex, with empty hands, does.
		assertEquals("Alex broke a block\n", run("Steve break", "spawn player Alex 0 64 5", "Alex break"));
	}

	@Test
	public void deathRefillsTheClip() {
		run(ARM, "Steve right", "spawn player Alex -5 64 0", "/givegun Desert@Eagle Alex", "Alex left");
		fire("Alex", 11);
		// Alex fires for 11 ticks; Steve, who had fired once, then shows 20 health and a full
		// clip.
		steveShows("Steve health 20.0 holding Desert Eagle : 7/7", "tick 2");
	}

	@Test
	public void aCancelledShotStillCostsOneRofInterval() {
		Bukkit.getPluginManager().registerEvents(new Listener() {
			int shots;

			@EventHandler
			public void onShoot(ShootGunEvent event) {
				// Cancels only the first shot.
				event.setCancelled(shots++ == 0);
			}
		}, null);
		run(ARM);
		fire("Steve", 5);
		// Five clicks after the cancelled one fire nothing; the next one fires.
		steveShows(": 7/7");
		fire("Steve", 1);
		steveShows(": 6/7");
	}
}
