/*
 * A cancellable Bukkit event, fired before a plugin bullet damages a living entity. It carries the
 * bullet, the target and a headshot flag that the constructor works out once.
 */
package NormeDex.event;

import NormeDex.dranevex.Bullet;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BulletDamageEntityEvent extends Event implements Cancellable {

    private boolean cancelled;
    private boolean wasHeadshot;
    private Bullet bullet;
    private Entity entity;
 
    public BulletDamageEntityEvent(Bullet bullet, LivingEntity entity){
    	this.bullet = bullet;
    	this.entity = entity;
        cancelled = false;
        double eyeHeight = entity.getEyeHeight();
        Bukkit.getLogger().info(eyeHeight + "");
        // Counts as a headshot if the snowball is within 0.25 of eye level (feet Y plus eye
        // height): feet at 64 with eye height 1.62 gives 65.62, so a snowball at 65.5 is 0.12
        // away.
        double distFromHead = Math.abs(bullet.getSnowball().getLocation().getY() - (entity.getLocation().getY() + eyeHeight));
        if(distFromHead < 0.25)
        	wasHeadshot = true;
        else
        	wasHeadshot = false;
    }
    
	public boolean isCancelled() {
        return cancelled;
	}

	public void setCancelled(boolean cancel) {
        cancelled = cancel;
	}
     
    /**
     * Bukkit requires getHandlers() and the static getHandlerList() to return this same shared
     * list.
     */
    private static final HandlerList handlers = new HandlerList();
     
    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
 
    public static HandlerList getHandlerList() {
        return handlers;
    }

	public Bullet getBullet() {
		return bullet;
	}

	public Entity getEntity() {
		return entity;
	}

	public boolean wasHeadshot() {
		return wasHeadshot;
	}
}
