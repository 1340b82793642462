// Server stand-in.
package net.minecraft.server.v1_5_R1;

public class EntityPlayer {

	/**
	 * Built here in this stub, unlike the server, which assigns it.
	 */
	public final PlayerConnection playerConnection = new PlayerConnection();
}
