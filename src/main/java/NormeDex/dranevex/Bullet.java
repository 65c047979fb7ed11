/*
 * Keeps a static list linking each launched snowball to its shooter and gun: the constructor adds
 * itself, getBullet finds the entry for a snowball, and tickBullets drops entries whose snowball
 * is dead.
 */
package NormeDex.dranevex;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;

public class Bullet {
	
	// Bullets in flight, to find a hit snowball's gun and shooter
	private static ArrayList<Bullet> bullets = new ArrayList<Bullet>();
	
	/**
	 * Null for a snowball never fired from a gun or already dropped by tickBullets.
	 */
	public static Bullet getBullet(Snowball snowball){
		for(Bullet bullet : bullets)
			if(bullet.snowball.equals(snowball))
				return bullet;
		return null;
	}
	
	public static void tickBullets(){
		bullets.removeIf(bullet -> bullet.snowball.isDead());
	}

	private Snowball snowball;
	private Player shooter;
	private Gun gun;
	
	public Bullet(Snowball snowball, Player shooter, Gun gun){
		this.snowball = snowball;
		this.shooter = shooter;
		this.gun = gun;
		bullets.add(this);
	}
	
	public Gun getGun(){
		return gun;
	}
	
	public Player getShooter(){
		return shooter;
	}
	
	public Snowball getSnowball(){
		return snowball;
	}
}
