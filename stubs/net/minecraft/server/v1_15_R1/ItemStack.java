// Stand-in for the Minecraft server's API.
package net.minecraft.server.v1_15_R1;

// The Bukkit item extends this one, so a copy of either is the other
public class ItemStack {
	public NBTTagCompound tag;

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
