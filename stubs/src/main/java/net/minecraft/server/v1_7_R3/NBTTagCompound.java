// Stand-in of the server internals (net.minecraft.server v1_7_R3): only the members the plug-in calls.
package net.minecraft.server.v1_7_R3;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, NBTBase> map = new HashMap<String, NBTBase>();

	public void set(String key, NBTBase value) {
		map.put(key, value);
	}

	public boolean hasKey(String key) {
		return map.containsKey(key);
	}
}
