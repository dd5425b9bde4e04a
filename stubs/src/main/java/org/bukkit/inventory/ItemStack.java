// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(int type) {
		this(type, 1);
	}

	public ItemStack(int type, int amount) {
		this(Material.getMaterial(type), amount, (short) 0, null);
	}

	public ItemStack(Material type) {
		this(type, 1, (short) 0, null);
	}

	/**
	 * The data value, where given, takes the place of the damage.
	 */
	public ItemStack(Material type, int amount, short damage, Byte data) {
		this.type = type;
		this.amount = amount;
		this.durability = data != null ? data : damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability, null);
		setItemMeta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public MaterialData getData() {
		return new MaterialData(getTypeId(), (byte) durability);
	}

	public void setData(MaterialData data) {
		durability = data.getData();
	}

	/**
	 * A copy: it changes the stack only when handed back to setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}
}
