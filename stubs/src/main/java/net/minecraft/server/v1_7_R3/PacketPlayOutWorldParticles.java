// Stand-in of the server internals (net.minecraft.server v1_7_R3): only the members the plug-in calls.
package net.minecraft.server.v1_7_R3;

public class PacketPlayOutWorldParticles extends Packet {
	private final String name;
	private final float x;
	private final float y;
	private final float z;
	private final float offsetX;
	private final float offsetY;
	private final float offsetZ;
	private final float speed;
	private final int amount;

	public PacketPlayOutWorldParticles(String name, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int amount) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.z = z;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.speed = speed;
		this.amount = amount;
	}

	@Override
	public String toString() {
		// The real packet goes to the client as bytes; this one only becomes printed text.
		return "particles " + name + " x" + amount + " at " + x + " " + y + " " + z + " offset " + offsetX + " " + offsetY + " " + offsetZ + " speed " + speed;
	}
}
