// Server stand-in: the supported build; main is the start.
package org.bukkit.craftbukkit.v1_5_R1;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_5_R1.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike the real CraftServer, built from an online flag alone, with static main and click helpers
 * that load the plugin, stage one click with a bone meal stack, fire the event, disable the plugin
 * and report the outcome.
 */
public class CraftServer extends Server {

	public CraftServer(boolean online){
		super(online);
	}

	public static void main(String[] args) throws Exception {
		boolean online = !Boolean.getBoolean("offline");
		System.out.println(click(Boolean.getBoolean("unsupported") ? new Server(online) : new CraftServer(online),
				System.getProperty("perm", "bonemeal.fix"), GameMode.valueOf(System.getProperty("mode", "SURVIVAL")),
				Integer.getInteger("durability", 15), Integer.getInteger("amount", 1),
				Action.valueOf(System.getProperty("action", "RIGHT_CLICK_BLOCK")),
				Material.valueOf(System.getProperty("block", "SAPLING")), Integer.getInteger("data", 0)));
	}

	public static String click(Server server, String permission, GameMode mode, int durability,
			int amount, Action action, Material type, int data) throws Exception {
		JavaPlugin plugin = server.loadPlugin();
		CraftPlayer player = new CraftPlayer(permission, mode);
		player.setItemInHand(new ItemStack(Material.INK_SACK, amount, (short)durability));
		World world = new World();
		Block block = new Block(world, new Location(1, 64, 2), type, data);
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
		server.getPluginManager().callEvent(event);
		server.getPluginManager().disablePlugin(plugin);
		return "cancelled: " + event.isCancelled() + "\nblock: " + block + "\ntrees: " + world.trees
				+ "\nhand: " + player.getItemInHand() + "\npackets: " + player.getHandle().playerConnection.packets;
	}
}
