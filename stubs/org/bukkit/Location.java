// Server stand-in.
package org.bukkit;

public class Location {

	private final int x, y, z;

	/**
	 * No world and int coordinates, unlike Bukkit's Location(World, double, double, double).
	 */
	public Location(int x, int y, int z){
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getBlockX(){
		return x;
	}

	public int getBlockY(){
		return y;
	}

	public int getBlockZ(){
		return z;
	}
}
