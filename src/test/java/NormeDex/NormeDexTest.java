package NormeDex;

import static org.junit.Assert.*;

import NormeDex.event.ShootGunEvent;
import NormeDex.main.NormeDex_2;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.event.*;
import org.junit.*;

// Drives the stand-in server by console lines, from a first start with Steve at 0 64 0
public class NormeDexTest {
	static final File guns = new File("plugins/NormeDex/guns");
	static final String ARM = "Steve /givegun Desert@Eagle @p";

	@Before
	public void start() throws Exception {
		if (guns.exists())
			for (File file : guns.listFiles())
				file.delete();
		guns.delete();
		NormeDex_2.useAmmo = true;
		Bukkit.start();
		run("spawn player Steve 0 64 0");
	}

	static String run(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setOut(new PrintStream(seen, true));
		for (String line : lines)
			Bukkit.console(line);
		System.setOut(out);
		return seen.toString();
	}

	static void sees(String expected, String... lines) {
		String seen = run(lines);
		assertTrue(seen, seen.contains(expected));
	}

	static void click(String player, int ticks) {
		for (int i = 0; i < ticks; i++)
			run(player + " right", "tick 1");
	}

	@Test
	public void startLoadsTheExampleGun() {
		assertTrue(new File(guns, "DesertEagle.properties").exists());
		assertEquals("Desert Eagle\nShowing 1 guns\n", run("/pew list"));
	}

	@Test
	public void givegunPutsTheGunInHand() {
		sees("Steve health 20.0 holding Desert Eagle : 7/7", ARM, "tick 1", "look Steve");
		sees("Alex health 20.0 holding Desert Eagle : 7/7", "spawn player Alex 0 64 5", "/givegun Desert@Eagle Alex", "tick 1", "look Alex");
		sees("/givegun <gun> <player>", "/givegun Desert@Eagle");
		sees("No such gun", "/givegun Rifle Steve");
		sees("No such player", "/givegun Desert@Eagle Bob");
	}

	@Test
	public void pewReloadReadsNewGunFiles() throws IOException {
		File example = new File(guns, "DesertEagle.properties");
		Files.write(new File(guns, "Rifle").toPath(), new String(Files.readAllBytes(example.toPath())).replace("Desert Eagle", "Rifle").getBytes());
		assertEquals("Reloading NormeDex...\nReloaded 2 guns\n", run("/pew reload"));
		sees("Rifle\n", "/pew list");
		sees("Desert Eagle\n", "/pew list");
	}

	@Test
	public void pewMaterialnameNamesTheHeldItem() {
		assertEquals("[Steve] IRON_HOE\n", run(ARM, "Steve /pew materialname"));
	}

	@Test
	public void pewToggleammousageFlipsAmmoUsage() {
		assertEquals("Ammo usage set to false\nAmmo usage set to true\n", run("/pew toggleammousage", "/pew toggleammousage"));
	}

	@Test
	public void pewRejectsOtherArguments() {
		assertEquals("unrecognized argument\n/pew <reload|list|materialname|toggleammousage>\n", run("/pew foo", "/pew"));
	}

	@Test
	public void tabCompletesGunsPlayersAndSubcommands() {
		assertEquals("[Desert@Eagle]\n[Steve]\n[reload]\n", run("Steve tab givegun De", "Steve tab givegun Desert@Eagle St", "Steve tab pew r"));
	}

	@Test
	public void clicksFireOnceEachRofInterval() {
		sees(": 6/7", ARM, "Steve right", "tick 5", "look Steve");
		click("Steve", 10);
		sees(": 4/7", "look Steve");
	}

	// A zoomed shot from Steve's eyes at Zed, 5 blocks ahead
	String hit(String zed) throws Exception {
		start();
		return run(ARM, "spawn " + zed, "Steve left", "Steve right", "tick 2", "look Zed");
	}

	@Test
	public void hitsDamageLivingTargetsOnly() throws Exception {
		assertEquals("Zed health 12.0\n", hit("mob Zed 5 64 0"));
		assertEquals("Zed health 16.0\n", hit("mob Zed 5 64.5 0"));
		assertEquals("Zed health 20.0\n", hit("stand Zed 5 64 0"));
		assertEquals("Zed\n", hit("frame Zed 5 64 0"));
	}

	@Test
	public void droppingTheGunReloadsMissingShots() {
		sees(": 7/7", ARM, "tick 1", "Steve drop", "tick 1", "look Steve");
		sees("holding Desert Eagle : 1.9", "Steve right", "tick 5", "Steve drop", "tick 1", "look Steve");
		sees(": 7/7", "/pew toggleammousage", "tick 39", "look Steve");
	}

	@Test
	public void reloadsTakeOnlyTheAmmoThePlayerHas() {
		run(ARM, "Steve give IRON_NUGGET 3");
		click("Steve", 40);
		assertEquals("Steve health 20.0 holding Desert Eagle : 3/7 | Out of Ammo!, IRON_HOE x1\n", run("tick 40", "look Steve"));
		click("Steve", 40);
		sees(": 0/7", "tick 40", "look Steve");
	}

	@Test
	public void leftClickTogglesZoomUntilAReload() {
		sees("SLOW 1", ARM, "Steve left", "tick 1", "look Steve");
		assertFalse(run("Steve left", "tick 1", "look Steve").contains("SLOW"));
		assertFalse(run("Steve left", "Steve right", "tick 1", "Steve drop", "tick 1", "look Steve").contains("SLOW"));
	}

	@Test
	public void aGunInHandKeepsBlocksWhole() {
		assertEquals("Alex broke a block\n", run(ARM, "Steve break", "spawn player Alex 0 64 5", "Alex break"));
	}

	@Test
	public void deathRefillsTheClip() {
		run(ARM, "tick 1", "Steve right", "spawn player Alex -5 64 0", "/givegun Desert@Eagle Alex", "Alex left");
		click("Alex", 11);
		sees("Steve health 20.0 holding Desert Eagle : 7/7", "tick 2", "look Steve");
	}

	public static class CancelFirstShot implements Listener {
		int shots;

		@EventHandler
		public void onShoot(ShootGunEvent event) {
			event.setCancelled(shots++ == 0);
		}
	}

	@Test
	public void aCancelledShotStillCostsOneRofInterval() {
		Bukkit.getPluginManager().registerEvents(new CancelFirstShot(), null);
		run(ARM);
		click("Steve", 5);
		sees(": 7/7", "look Steve");
		click("Steve", 1);
		sees(": 6/7", "look Steve");
	}
}
