// Minecraft server API stand-in.
package net.minecraft.server.v1_15_R1;

// The Bukkit item extends this
public class ItemStack {
	public NBTTagCompound tag;

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
