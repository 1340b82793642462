// Server stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * A class built from world, location, type and data, while Bukkit's Block is an interface.
 */
public class Block {

	private final World world;
	private final Location location;
	private Material type;
	private byte data;

	public Block(World world, Location location, Material type, int data){
		this.world = world;
		this.location = location;
		this.type = type;
		this.data = (byte)data;
	}

	public Material getType(){
		return type;
	}

	public void setType(Material type){
		this.type = type;
		data = 0;
	}

	public byte getData(){
		return data;
	}

	public void setData(byte data){
		this.data = data;
	}

	public Location getLocation(){
		return location;
	}

	public World getWorld(){
		return world;
	}

	public String toString(){
		return type + ":" + data;
	}
}
