/*
 * Links player actions to UserProfile and turns plugin bullet hits into damage. With a gun in
 * hand, right clicks start firing, left clicks toggle zoom, dropping the gun reloads it and block
 * breaking is blocked. A snowball that is a registered Bullet has its vanilla damage cancelled;
 * against a living target it passes through BulletDamageEntityEvent before the gun's damage is
 * applied. Profiles are replaced on join and reset on death.
 */
package NormeDex.listeners;

import NormeDex.bookkeeping.UserProfile;
import NormeDex.event.BulletDamageEntityEvent;
import NormeDex.dranevex.Bullet;
import NormeDex.dranevex.Gun;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class EventListener implements Listener {
	
	@EventHandler
	public void onClick(PlayerInteractEvent event){
		UserProfile user = UserProfile.getUser(event.getPlayer());
		Gun currentGun = user.getCurrentGun();
		if(currentGun == null)
			return;
		// A right click opens the shooting window that UserProfile.tick() reads; a left click
		// toggles zoom.
		if(event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
			user.click();
		if(event.getAction().equals(Action.LEFT_CLICK_AIR) || event.getAction().equals(Action.LEFT_CLICK_BLOCK))
			user.toggleZoom();
	}
	
	@EventHandler
	public void onSnowballHitEntity(EntityDamageByEntityEvent event){
		if(!(event.getDamager() instanceof Snowball))
			return;
		Snowball snowball = (Snowball) event.getDamager();
		Bullet bullet = Bullet.getBullet(snowball);
		if(bullet == null)
			return;
		// Vanilla snowball damage is cancelled for every bullet, including item frames and armor
		// stands, which then get nothing more.
		event.setCancelled(true);
		if(event.getEntity() instanceof ItemFrame)
			return;
		if(event.getEntity() instanceof ArmorStand)
			return;
		if(!(event.getEntity() instanceof LivingEntity))
			return;
		BulletDamageEntityEvent e = new BulletDamageEntityEvent(bullet, (LivingEntity) event.getEntity());
		Bukkit.getPluginManager().callEvent(e);
		if(!e.isCancelled()){
			LivingEntity entity = (LivingEntity) event.getEntity();
			// Damage comes from the bullet's gun and is credited to the shooter; a headshot
			// multiplies it, so damage 4 with multiplier 2 deals 8.
			entity.damage(e.wasHeadshot() ? (bullet.getGun().getDamage() * bullet.getGun().getHeadshotMultiplier()) : bullet.getGun().getDamage(), bullet.getShooter());
			// Clearing the no-damage ticks lets the next bullet land at once instead of being
			// absorbed by post-hit immunity.
			entity.setMaximumNoDamageTicks(0);
			entity.setNoDamageTicks(0);
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		// Drops any earlier profile for the same UUID before adding a fresh one, so each player
		// has a single entry.
		UserProfile.getUsers().remove(UserProfile.getUser(event.getPlayer()));
		UserProfile.getUsers().add(new UserProfile(event.getPlayer()));
	}
	
	@EventHandler
	public void onDropItem(PlayerDropItemEvent event){
		UserProfile user = UserProfile.getUser(event.getPlayer());
		if(user == null)
			return;
		// Dropping a gun is cancelled, and the drop key works as reload.
		if(Gun.isGun(event.getItemDrop().getItemStack())){
			user.reload();
			event.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBreakBlock(BlockBreakEvent event){
		UserProfile user = UserProfile.getUser(event.getPlayer());
		Gun currentGun = user.getCurrentGun();
		if(currentGun == null)
			return;
		// Block breaking is cancelled while a gun is held, so left clicking a block to zoom never
		// breaks it.
		event.setCancelled(true);
	}
	
	@EventHandler
	public void onItemFrameBreak(HangingBreakByEntityEvent event){
		// Cancels an item frame's removal by any snowball, bullet or not, in line with the bullet
		// handler leaving frames untouched.
		if(event.getRemover() instanceof Snowball && event.getEntity() instanceof ItemFrame)
			event.setCancelled(true);
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event){
		UserProfile user = UserProfile.getUser(event.getEntity());
		if(user == null)
			return;
		// reset all gun state on death
		user.reset();
	}
}
