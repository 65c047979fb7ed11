/*
 * Describes one gun type read from a Properties file, with a static list of loaded types that the
 * name lookups search. getGunItem marks the held item with the gun's name in a "gun" tag, which
 * isGun reads back. shoot launches a snowball, records it as a Bullet and spends one round from
 * the given GunInfo.
 */
package NormeDex.dranevex;

import NormeDex.bookkeeping.GunInfo;

import java.util.ArrayList;
import java.util.Properties;
import java.util.Random;

import net.minecraft.server.v1_15_R1.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class Gun {
	
	private static ArrayList<Gun> guns = new ArrayList<Gun>();
	public static ArrayList<Gun> gunList(){
		return guns;
	}
	public static void clearGuns(){
		guns.clear();
	}
	/**
	 * Exact, case-sensitive match; if two files share a name the first loaded wins, and an unknown
	 * name gives null.
	 */
	public static Gun getGun(String name){
		for(Gun gun : guns)
			if(gun.name.equals(name))
				return gun;
		return null;
	}
	// A gun item carries the gun's name in its "gun" tag
	public static boolean isGun(ItemStack item){
		// An item whose tag names a gun no longer loaded, e.g. after its file is deleted and guns
		// are reloaded, is not a gun.
		NBTTagCompound tag = CraftItemStack.asNMSCopy(item).getTag();
		return tag != null && getGun(tag.getString("gun")) != null;
	}
	
	// Blocks a bullet flies each tick
	private static final double bulletSpeed = 3;
	private static Random random = new Random();

	private String name, item, ammoType;
	private double damage, headshotMultiplier, spread;
	private int rof, magSize, reloadTime, zoomLevel;
	
	/**
	 * Every numeric key must be present and parse as a double, or Double.parseDouble throws;
	 * whole-number fields are cut toward zero, so a rof of 2.9 becomes 2. Without an ammo key the
	 * gun reloads for free.
	 */
	public Gun(Properties gunFile){
		name = gunFile.getProperty("name");
		item = gunFile.getProperty("item");
		ammoType = gunFile.getProperty("ammo");
		damage = number(gunFile, "damage");
		headshotMultiplier = number(gunFile, "headshotMultiplier");
		spread = number(gunFile, "spread");
		rof = (int) number(gunFile, "rof");
		magSize = (int) number(gunFile, "magSize");
		reloadTime = (int) number(gunFile, "reloadTime");
		zoomLevel = (int) number(gunFile, "zoomLevel");
	}
	
	private static double number(Properties gunFile, String key){
		return Double.parseDouble(gunFile.getProperty(key));
	}
	
	public ItemStack getGunItem(){
		ItemStack gunItem = new ItemStack(Material.getMaterial(item));
		ItemMeta meta = gunItem.getItemMeta();
		meta.setDisplayName(name);
		gunItem.setItemMeta(meta);
		net.minecraft.server.v1_15_R1.ItemStack stack = CraftItemStack.asNMSCopy(gunItem);
		NBTTagCompound tag = new NBTTagCompound();
		tag.setString("gun", name);
		stack.setTag(tag);
		return CraftItemStack.asBukkitCopy(stack);
	}
	
	public void shoot(Player player, boolean zoomed, GunInfo info){
		Snowball snowball = player.launchProjectile(Snowball.class);
		Vector direction = player.getLocation().getDirection();
		// a zoomed shot flies straight
		if(!zoomed)
			direction.add(new Vector(randomSpread(), randomSpread(), randomSpread()));
		// Normalizing after the spread keeps every bullet at 3 blocks per tick, so spread tilts
		// the path without changing its speed.
		snowball.setVelocity(direction.normalize().multiply(bulletSpeed));
		new Bullet(snowball, player, this);
		info.takeShot();
	}
	
	private double randomSpread(){
		// Uniform in [-spread, spread): nextDouble is in [0, 1), so 0.25 with spread 0.1 gives
		// -0.05.
		return (random.nextDouble() * 2 - 1) * spread;
	}
	
	public String getName(){
		return name;
	}
	
	public double getDamage(){
		return damage;
	}
	
	public double getHeadshotMultiplier(){
		return headshotMultiplier;
	}
	
	public int getROF(){
		return rof;
	}
	
	public int getMagSize(){
		return magSize;
	}
	
	public int getReloadTime(){
		return reloadTime;
	}
	
	public int getZoomLevel(){
		return zoomLevel;
	}
	
	public boolean consumesAmmo(){
		return ammoType != null;
	}
	
	public String getAmmoType(){
		return ammoType;
	}
}
