// Server stand-in: keeps the packets sent.
package net.minecraft.server.v1_5_R1;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {

	public final List<Object> packets = new ArrayList<Object>();

	public void sendPacket(Object packet){
		packets.add(packet);
	}
}
