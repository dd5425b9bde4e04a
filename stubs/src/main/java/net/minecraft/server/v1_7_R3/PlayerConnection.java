// Stand-in of the server internals (net.minecraft.server v1_7_R3): only the members the plug-in calls.
package net.minecraft.server.v1_7_R3;

import java.util.function.Consumer;

/**
 * The line to a player's client; here the client shows what each packet is.
 */
public class PlayerConnection {
	private final Consumer<String> client;

	public PlayerConnection(Consumer<String> client) {
		this.client = client;
	}

	public void sendPacket(Packet packet) {
		client.accept(packet.toString());
	}
}
