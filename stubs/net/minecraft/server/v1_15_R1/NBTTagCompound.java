// Minecraft server API stand-in.
package net.minecraft.server.v1_15_R1;

import java.util.HashMap;

/**
 * Holds only strings, unlike the real compound, which stores typed tags of any kind.
 */
public class NBTTagCompound extends HashMap<String, String> {
	public String getString(String key) {
		return getOrDefault(key, "");
	}

	public void setString(String key, String value) {
		put(key, value);
	}
}
