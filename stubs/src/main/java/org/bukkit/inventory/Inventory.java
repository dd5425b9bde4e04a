// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.inventory;

/**
 * A window's slots. getItem and getContents hand back the very stacks held, so a change to one
 * shows in the window.
 */
public class Inventory {
	private final String name;
	private final ItemStack[] contents;

	public Inventory(String name, int size) {
		this.name = name;
		this.contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	public ItemStack[] getContents() {
		return contents;
	}

	public boolean contains(int materialId) {
		for (ItemStack item : contents) {
			if (item != null && item.getTypeId() == materialId) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes every stack of that id.
	 */
	public void remove(int materialId) {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null && contents[i].getTypeId() == materialId) {
				contents[i] = null;
			}
		}
	}

	/**
	 * Puts each stack into the first empty slot; what finds no room is dropped.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < contents.length; i++) {
				if (contents[i] == null) {
					contents[i] = item;
					break;
				}
			}
		}
	}
}
