// Stand-in of the server API (Bukkit 1.7.9): only the members the plug-in calls.
package org.bukkit.material;

public class MaterialData {
	private final int type;
	private final byte data;

	public MaterialData(int type) {
		this(type, (byte) 0);
	}

	public MaterialData(int type, byte data) {
		this.type = type;
		this.data = data;
	}

	public int getItemTypeId() {
		return type;
	}

	public byte getData() {
		return data;
	}
}
