// Stand-in of the server internals (net.minecraft.server v1_7_R3): only the members the plug-in calls.
package net.minecraft.server.v1_7_R3;

/**
 * The game's own stack: here the server API's stack with the NBT tag beside it.
 */
public class ItemStack {
	private final org.bukkit.inventory.ItemStack item;
	private NBTTagCompound tag;

	public ItemStack(org.bukkit.inventory.ItemStack item, NBTTagCompound tag) {
		this.item = item;
		this.tag = tag;
	}

	public org.bukkit.inventory.ItemStack getItem() {
		return item;
	}

	public boolean hasTag() {
		return tag != null;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
