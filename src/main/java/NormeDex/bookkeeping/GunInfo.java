/*
 * Keeps one player's clip count for one gun. startReloading arms a countdown, and each tick call
 * lowers it. At zero the clip is topped up to magazine size, taking ammo items only when the gun
 * has an ammo type and NormeDex.useAmmo is on.
 */
package NormeDex.bookkeeping;

import NormeDex.dranevex.Gun;
import NormeDex.main.NormeDex;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GunInfo {
	
	private Gun gun;
	private Player player;
	private int shotsInClip, ticksTilReloaded;
	private boolean reloading;
	
	public GunInfo(Gun gun, Player player){
		this.gun = gun;
		this.player = player;
		shotsInClip = gun.getMagSize();
	}
	
	public void tick(){
		// The counter moves only while reloading; a reload time of 40 refills on the 40th tick
		// after startReloading.
		if(!reloading || --ticksTilReloaded > 0)
			return;
		reloading = false;
		int missing = gun.getMagSize() - shotsInClip;
		// Only the ammo the player has fills the clip, and is used up
		if(gun.consumesAmmo() && NormeDex.useAmmo)
			for(ItemStack notTaken : player.getInventory().removeItem(new ItemStack(Material.getMaterial(gun.getAmmoType()), missing)).values())
				missing -= notTaken.getAmount();
		// E.g. 6 missing and 2 items not taken adds 4 shots.
		shotsInClip += missing;
	}
	
	public void startReloading(){
		reloading = true;
		ticksTilReloaded = gun.getReloadTime();
	}
	
	public void takeShot(){
		shotsInClip--;
	}
	
	public Gun getGun(){
		return gun;
	}
	
	public int getShotsInClip(){
		return shotsInClip;
	}
	
	public boolean isReloading(){
		return reloading;
	}
	
	public int getTicksTilReloaded(){
		return ticksTilReloaded;
	}
}
