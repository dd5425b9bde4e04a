// Stand-in of the server (CraftBukkit v1_7_R3): only the members the plug-in calls.
package org.bukkit.craftbukkit.v1_7_R3.inventory;

import org.bukkit.inventory.ItemStack;

/**
 * A server API stack that keeps the game's stack, and so its NBT tag, behind it.
 */
public class CraftItemStack extends ItemStack {
	private final net.minecraft.server.v1_7_R3.ItemStack handle;

	private CraftItemStack(net.minecraft.server.v1_7_R3.ItemStack handle) {
		super(handle.getItem());
		this.handle = handle;
	}

	public static net.minecraft.server.v1_7_R3.ItemStack asNMSCopy(ItemStack original) {
		return new net.minecraft.server.v1_7_R3.ItemStack(new ItemStack(original), original instanceof CraftItemStack ? ((CraftItemStack) original).handle.getTag() : null);
	}

	public static CraftItemStack asCraftMirror(net.minecraft.server.v1_7_R3.ItemStack original) {
		return new CraftItemStack(original);
	}

	public net.minecraft.server.v1_7_R3.ItemStack getHandle() {
		return handle;
	}
}
