// Minecraft server API stand-in.
package org.bukkit.util;

// Stands for Location too
public class Vector {
	public double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getY() {
		return y;
	}

	// Everyone in the stand-in faces +X
	public Vector getDirection() {
		return new Vector(1, 0, 0);
	}

	public double length() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	public Vector add(Vector v) {
		x += v.x;
		y += v.y;
		z += v.z;
		return this;
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public Vector normalize() {
		return multiply(1 / length());
	}
}
