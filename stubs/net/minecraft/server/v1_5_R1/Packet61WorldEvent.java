// Server stand-in.
package net.minecraft.server.v1_5_R1;

public class Packet61WorldEvent {

	private final String text;

	/**
	 * The global flag is dropped here, while the real packet keeps it.
	 */
	public Packet61WorldEvent(int effect, int x, int y, int z, int data, boolean global){
		text = "effect " + effect + " at " + x + "," + y + "," + z + " data " + data;
	}

	public String toString(){
		return text;
	}
}
