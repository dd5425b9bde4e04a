// Stand-in of the server internals (net.minecraft.server v1_7_R3): only the members the plug-in calls.
package net.minecraft.server.v1_7_R3;

public class NBTTagList extends NBTBase {
}
