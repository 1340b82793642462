/*
 * Speeds up plant growth when a player with the bonemeal.fix permission right-clicks a plant while
 * holding an ink sack of durability 15. Saplings and mushrooms are replaced by generated trees,
 * and crops and stems are set straight to data 7. Each growth that succeeds takes one item from
 * the hand through removeBoneMeal and, while the nms flag is still set, sends the clicker a
 * world-event packet at the block. onEnable registers the listener, disables the plugin on servers
 * not in online mode and clears nms when the server is not a CraftServer.
 */
package net.torravio.BoneMealFix;

import java.util.HashMap;
import java.util.logging.Logger;

import net.minecraft.server.v1_5_R1.Packet61WorldEvent;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_5_R1.CraftServer;
import org.bukkit.craftbukkit.v1_5_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class BoneMealFix extends JavaPlugin implements Listener {

	public static Logger log = Logger.getLogger("Minecraft");
	/**
	 * Starts true and is cleared only by onEnable; every packet send and CraftPlayer cast in
	 * onPlayerInteract is guarded by it.
	 */
	public boolean nms = true;

	@Override
	public void onEnable(){

		getServer().getPluginManager().registerEvents(this, this);

		// The listener is already registered at this point, so the return only skips the
		// CraftServer check and the enable message.
		if (!getServer().getOnlineMode()){
			log.warning("[BoneMealFix] This plugin does not support offline servers. Disabling...");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

		// the cast fails when the server is not the supported CraftBukkit build
		try {
			CraftServer server = (CraftServer)getServer();
		} catch (Exception ex){
			log.warning("[BoneMealFix] Unsupported version of CraftBukkit detected. Disabling particle effects...s");
			nms = false;
		}

		log.info(this + " has been enabled!");
	}

	@Override
	public void onDisable(){
		log.info(this + " has been disabled!");
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		// All four checks must hold; any other action, item or durability leaves the event
		// untouched.
		if (e.getPlayer().hasPermission("bonemeal.fix")
				&& e.getAction() == Action.RIGHT_CLICK_BLOCK
				&& e.getPlayer().getItemInHand().getType() == Material.INK_SACK
				&& e.getPlayer().getItemInHand().getDurability() == 15){
			Block block = e.getClickedBlock();
			if (block.getType() == Material.SAPLING){
				// Cancelling stops the normal interaction even when the tree fails to generate
				// below.
				e.setCancelled(true);
				// Read before the block is cleared so the exact sapling data can be restored if
				// generation fails.
				byte data = block.getData();
				HashMap<Byte, TreeType> types = new HashMap<Byte, TreeType>();
				// Keys 0 to 3 cover every result of data & 3, so the lookup never yields null; for
				// example data 5 gives 5 & 3 = 1 and so TALL_REDWOOD.
				types.put((byte)0, TreeType.TREE);
				types.put((byte)1, TreeType.TALL_REDWOOD);
				types.put((byte)2, TreeType.BIRCH);
				types.put((byte)3, TreeType.SMALL_JUNGLE);
				// The sapling is removed first so the generated tree can occupy its own position.
				block.setType(Material.AIR);
				if (block.getWorld().generateTree(block.getLocation(), types.get((byte)(data & 3)))){
					removeBoneMeal(e.getPlayer());
					if (nms){
						Packet61WorldEvent packet = new Packet61WorldEvent(2005, block.getLocation().getBlockX(),
								block.getLocation().getBlockY(), block.getLocation().getBlockZ(), 11, false);
						((CraftPlayer)e.getPlayer()).getHandle().playerConnection.sendPacket(packet);
					}
				} else {
					// Restores the original type and full data byte, including bits above the low
					// two, so a failed attempt leaves the sapling as it was.
					block.setType(Material.SAPLING);
					block.setData(data);
				}
			} else if (block.getType() == Material.RED_MUSHROOM){
				e.setCancelled(true);
				// Unlike saplings, the mushroom block is not cleared first, and on failure nothing
				// is changed or consumed.
				if (block.getWorld().generateTree(block.getLocation(), TreeType.RED_MUSHROOM)){
					removeBoneMeal(e.getPlayer());
					if (nms){
						Packet61WorldEvent packet = new Packet61WorldEvent(2005, block.getLocation().getBlockX(),
								block.getLocation().getBlockY(), block.getLocation().getBlockZ(), 11, false);
						((CraftPlayer)e.getPlayer()).getHandle().playerConnection.sendPacket(packet);
					}
				}
			} else if (block.getType() == Material.BROWN_MUSHROOM){
				e.setCancelled(true);
				if (block.getWorld().generateTree(block.getLocation(), TreeType.BROWN_MUSHROOM)){
					removeBoneMeal(e.getPlayer());
					if (nms){
						Packet61WorldEvent packet = new Packet61WorldEvent(2005, block.getLocation().getBlockX(),
								block.getLocation().getBlockY(), block.getLocation().getBlockZ(), 11, false);
						((CraftPlayer)e.getPlayer()).getHandle().playerConnection.sendPacket(packet);
					}
				}
			} else if (block.getType() == Material.CROPS){
				e.setCancelled(true);
				// Only data below 7 advances; at 7 or above the click is cancelled without using
				// an item. The same rule applies to the stems, potatoes and carrots below.
				if (block.getData() < 7){
					block.setData((byte)7);
					removeBoneMeal(e.getPlayer());
					if (nms){
						Packet61WorldEvent packet = new Packet61WorldEvent(2005, block.getLocation().getBlockX(),
								block.getLocation().getBlockY(), block.getLocation().getBlockZ(), 11, false);
						((CraftPlayer)e.getPlayer()).getHandle().playerConnection.sendPacket(packet);
					}
				}
			} else if (block.getType() == Material.MELON_STEM){
				e.setCancelled(true);
				if (block.getData() < 7){
					block.setData((byte)7);
					removeBoneMeal(e.getPlayer());
					if (nms){
						Packet61WorldEvent packet = new Packet61WorldEvent(2005, block.getLocation().getBlockX(),
								block.getLocation().getBlockY(), block.getLocation().getBlockZ(), 11, false);
						((CraftPlayer)e.getPlayer()).getHandle().playerConnection.sendPacket(packet);
					}
				}
			} else if (block.getType() == Material.PUMPKIN_STEM){
				e.setCancelled(true);
				if (block.getData() < 7){
					block.setData((byte)7);
					removeBoneMeal(e.getPlayer());
					if (nms){
						Packet61WorldEvent packet = new Packet61WorldEvent(2005, block.getLocation().getBlockX(),
								block.getLocation().getBlockY(), block.getLocation().getBlockZ(), 11, false);
						((CraftPlayer)e.getPlayer()).getHandle().playerConnection.sendPacket(packet);
					}
				}
			} else if (block.getType() == Material.POTATO){
				e.setCancelled(true);
				if (block.getData() < 7){
					block.setData((byte)7);
					removeBoneMeal(e.getPlayer());
					if (nms){
						Packet61WorldEvent packet = new Packet61WorldEvent(2005, block.getLocation().getBlockX(),
								block.getLocation().getBlockY(), block.getLocation().getBlockZ(), 11, false);
						((CraftPlayer)e.getPlayer()).getHandle().playerConnection.sendPacket(packet);
					}
				}
			} else if (block.getType() == Material.CARROT){
				e.setCancelled(true);
				if (block.getData() < 7){
					block.setData((byte)7);
					removeBoneMeal(e.getPlayer());
					if (nms){
						Packet61WorldEvent packet = new Packet61WorldEvent(2005, block.getLocation().getBlockX(),
								block.getLocation().getBlockY(), block.getLocation().getBlockZ(), 11, false);
						((CraftPlayer)e.getPlayer()).getHandle().playerConnection.sendPacket(packet);
					}
				}
			}
		}
	}

	/**
	 * Takes one item from the stack the player is holding, or nothing in creative mode.
	 */
	public static void removeBoneMeal(Player p){
		if (p.getGameMode() != GameMode.CREATIVE){
			ItemStack is = p.getItemInHand();
			// A stack of 3 becomes 2, while a stack of 1 becomes null, which leaves the hand
			// empty.
			if (is.getAmount() > 1){
				is.setAmount(is.getAmount() - 1);
			} else {
				is = null;
			}
			// Writes the changed stack back and refreshes the client so the displayed count
			// matches.
			p.setItemInHand(is);
			p.updateInventory();
			log.info("removed");
		}
	}

}
