// Server stand-in.
package org.bukkit.craftbukkit.v1_5_R1.entity;

import net.minecraft.server.v1_5_R1.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer();

	/**
	 * Built from a permission and a mode, while the real one takes a server and an entity handle.
	 */
	public CraftPlayer(String permission, GameMode mode){
		super(permission, mode);
	}

	public EntityPlayer getHandle(){
		return handle;
	}
}
