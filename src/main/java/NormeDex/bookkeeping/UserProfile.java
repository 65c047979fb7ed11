/*
 * Keeps per-player gun state and advances it by one step each time tick() is called. A static list
 * holds one UserProfile per player, found by UUID. click() opens a short shooting window,
 * toggleZoom() flips zoom and reload() starts a reload. tick() turns that window into shots,
 * starts reloads on an empty clip, applies zoom slowness, ticks each GunInfo and refreshes the
 * held item's name. The held gun comes from a "gun" NBT string on the main-hand item and is cached
 * in currentGun, which shoot(), reload() and getAmmoAmt() read directly, so getCurrentGun() must
 * run before them.
 */
package NormeDex.bookkeeping;

import NormeDex.event.ShootGunEvent;
import NormeDex.dranevex.Gun;
import NormeDex.main.NormeDex;

import java.util.ArrayList;
import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_15_R1.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class UserProfile {
	
	private static ArrayList<UserProfile> users = new ArrayList<UserProfile>();
	public static ArrayList<UserProfile> getUsers(){
		return users;
	}
	/**
	 * Scans linearly and matches on UUID rather than on the Player object; returns null when the
	 * player has no profile.
	 */
	public static UserProfile getUser(Player p){
		for(UserProfile up : users)
			if(up.player.getUniqueId().equals(p.getUniqueId()))
				return up;
		return null;
	}

	private Player player;
	private boolean isShooting;
	private int ticksTilNextShot;
	private int ticksSinceLastClick;
	private boolean zoomed;
	/**
	 * One GunInfo per gun in Gun.gunList(), filled by reset(); lookups expect every held gun to
	 * have an entry here.
	 */
	private HashMap<Gun, GunInfo> guninfo = new HashMap<Gun, GunInfo>();
	/**
	 * Cached result of the last getCurrentGun() call.
	 */
	private Gun currentGun;
	
	public UserProfile(Player player){
		this.player = player;
		reset();
	}
	
	public void tick(){
		// player is considered to be shooting 4 ticks after the last click
		// note that this allows the player to shoot semi-auto by spam-clicking
		if(ticksSinceLastClick >= 4)
			isShooting = false;
		else
			ticksSinceLastClick++;
		if(ticksTilNextShot > 0)
			ticksTilNextShot--;
		// getCurrentGun() runs here before currentGun is read, refreshing the cache; an empty clip
		// starts a reload instead of firing.
		if(isShooting && getCurrentGun() != null){
			if(guninfo.get(currentGun).getShotsInClip() > 0){
				// only fire when the gun is not reloading
				if(ticksTilNextShot == 0 && !guninfo.get(currentGun).isReloading()){
					ShootGunEvent event = new ShootGunEvent(player, getCurrentGun());
					Bukkit.getPluginManager().callEvent(event);
					if(!event.isCancelled())
						shoot();
	                // The cooldown is set even when the event was cancelled, so a cancelled shot
	                // still costs its delay.
	                ticksTilNextShot = currentGun.getROF();
				}
			} else {
				if(!guninfo.get(currentGun).isReloading())
					reload();
			}
		}
		// check if we're currently reloading
        if(currentGun != null && guninfo.get(currentGun).isReloading()){
        	// override active zoom
        	zoomed = false;
	        // remove active zoom effect
	        if(player.hasPotionEffect(PotionEffectType.SLOW))
	        	player.removePotionEffect(PotionEffectType.SLOW);
        }
        // check if we're zoomed
        if(zoomed){
	        if(getCurrentGun() == null || currentGun.getZoomLevel() == 0){
	        	// toggle zoom off if zoom should not be applied
	        	toggleZoom();
	        	// ensure that zoom effect is removed
	            if(player.hasPotionEffect(PotionEffectType.SLOW))
	            	player.removePotionEffect(PotionEffectType.SLOW);
	        } else if(currentGun.getZoomLevel() > 0){
	            // Reapplied every tick with a 60-tick duration so it never runs out while zoomed;
	            // the amplifier is zoom level minus one, so level 1 gives Slowness I.
	            PotionEffect slowness = new PotionEffect(PotionEffectType.SLOW, 60, currentGun.getZoomLevel() - 1, true, false);
	            player.addPotionEffect(slowness);
	        }
        }
        // tick the held gun; any other gun that is mid-reload restarts its reload
        for(GunInfo info : guninfo.values())
        	if(info.getGun().equals(getCurrentGun()))
        		info.tick();
        	else
        		if(info.isReloading())
        			info.startReloading();
        // Runs every tick so the countdown and ammo count in the name stay current.
        renameGun();
	}
	
	public void renameGun(){
        if(getCurrentGun() != null){
        	String name = "" + ChatColor.YELLOW + ChatColor.BOLD + currentGun.getName() + ChatColor.GRAY + " : ";
        	if(!guninfo.get(currentGun).isReloading()){
        		name += ChatColor.GREEN + ("" + guninfo.get(currentGun).getShotsInClip()) + "/" + currentGun.getMagSize();
        	} else {
	            // One decimal place: 47 ticks left gives 47 / 20 = 2 seconds and (47 % 20) / 2 = 3
	            // tenths, shown as 2.3.
	            int seconds = guninfo.get(currentGun).getTicksTilReloaded() / 20;
	            int tenths = (guninfo.get(currentGun).getTicksTilReloaded() % 20) / 2;
	            name += ChatColor.RED + "" + seconds + "." + tenths; // 0.1s accuracy
        	}
            // The ammo total appears only when the gun consumes ammo and the global
            // NormeDex.useAmmo switch is on.
            if(currentGun.consumesAmmo() && NormeDex.useAmmo)
	            if(getAmmoAmt() > 0)
	            	name += " | " + getAmmoAmt();
	            else
	            	name += ChatColor.GRAY + " | " + ChatColor.DARK_RED + ChatColor.BOLD + "Out of Ammo!";
	        // The meta is edited and then set back on the stack, because changes to it do not
	        // reach the item until then.
	        ItemMeta meta = player.getInventory().getItemInMainHand().getItemMeta();
	        meta.setDisplayName(name);
	        player.getInventory().getItemInMainHand().setItemMeta(meta);
        }
	}
	
	/**
	 * Turning zoom off removes slowness at once; turning it on only sets the flag, and tick()
	 * applies the effect.
	 */
	public void toggleZoom(){
		if(zoomed){
			zoomed = false;
            if(player.hasPotionEffect(PotionEffectType.SLOW))
                player.removePotionEffect(PotionEffectType.SLOW);
		} else
			zoomed = true;
	}

	// called when player right clicks
	public void click(){
		isShooting = true;
		ticksSinceLastClick = 0;
	}
	
	/**
	 * Reads the gun id from the item's NBT tag. Only the null-hand branch clears the cache, so the
	 * other early returns leave currentGun as it was.
	 */
	public Gun getCurrentGun(){
		ItemStack hand = player.getInventory().getItemInMainHand();
		if(hand == null){
			currentGun = null;
			return null;
		}
		ItemMeta meta = hand.getItemMeta();
		if(meta == null)
			return null;
		net.minecraft.server.v1_15_R1.ItemStack stack = CraftItemStack.asNMSCopy(hand);
		NBTTagCompound tag = stack.getTag();
		if(tag == null)
			return null;
		String gunName = tag.getString("gun");
		if(gunName == null)
			return null;
		currentGun = Gun.getGun(gunName);
		return currentGun;
	}
	
	// checks the inventory for ammo
	private int getAmmoAmt(){
		int ammo = 0;
		// Adds up stack sizes across the storage contents whose material matches the current gun's
		// ammo type name.
		for(ItemStack stack : player.getInventory().getStorageContents()){
			if(stack != null){
				if(stack.getType().equals(Material.getMaterial(currentGun.getAmmoType())))
					ammo += stack.getAmount();
			}
		}
		return ammo;
	}
	
	public void shoot(){
		// Passes the zoom state and this gun's GunInfo along with the player.
		currentGun.shoot(player, zoomed, guninfo.get(currentGun));
	}
	
	public void reload(){
		// Does nothing with no cached gun or while a reload is running. Zoom is dropped first, and
		// a full clip never starts a reload.
		if(currentGun == null || guninfo.get(currentGun).isReloading())
			return;
		if(zoomed)
			toggleZoom();
		if(guninfo.get(currentGun).getShotsInClip() < currentGun.getMagSize())
			guninfo.get(currentGun).startReloading();
	}
	
	/**
	 * Also used on death; put replaces each gun's GunInfo with a new one, so clips and reloads
	 * start over.
	 */
	public void reset(){
		isShooting = false;
		ticksTilNextShot = 0;
		ticksSinceLastClick = 0;
		zoomed = false;
		for(Gun gun : Gun.gunList())
			guninfo.put(gun, new GunInfo(gun, player));
	}
}
