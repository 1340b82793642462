// Server stand-in.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.ItemStack;

public class Player {

	private final String permission;
	private final GameMode mode;
	private ItemStack hand;

	public Player(String permission, GameMode mode){
		this.permission = permission;
		this.mode = mode;
	}

	public boolean hasPermission(String name){
		return permission.equals(name);
	}

	public ItemStack getItemInHand(){
		return hand;
	}

	public void setItemInHand(ItemStack item){
		hand = item;
	}

	public GameMode getGameMode(){
		return mode;
	}

	/**
	 * Does nothing here, while Bukkit resends the inventory to the client.
	 */
	public void updateInventory(){
	}
}
