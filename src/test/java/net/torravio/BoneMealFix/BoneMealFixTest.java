/*
 * Runs the stub server's click helper with one player, a bone meal stack, an action and a clicked
 * block, then checks the flattened report of cancellation, block, trees grown, hand and packets.
 * The fields hold defaults that each test edits before calling click, and JUnit 4 builds a new
 * instance per test, so edits never carry over. Setting full makes the World stub refuse every
 * tree.
 */
package net.torravio.BoneMealFix;

import static org.junit.Assert.assertEquals;

import java.util.logging.Filter;
import java.util.logging.LogRecord;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_5_R1.CraftServer;
import org.bukkit.event.block.Action;
import org.junit.Test;

public class BoneMealFixTest {

	/**
	 * USED means one of two bone meal taken and an effect packet sent at the clicked block; KEPT
	 * means both remain and no packet went out.
	 */
	private static final String USED = " INK_SACK:15 x1 [effect 2005 at 1,64,2 data 11]", KEPT = " INK_SACK:15 x2 []";
	private Server server = new CraftServer(true);
	private String permission = "bonemeal.fix";
	private GameMode mode = GameMode.SURVIVAL;
	private int durability = 15, amount = 2;
	private Action action = Action.RIGHT_CLICK_BLOCK;
	private boolean full;

	private String click(Material type, int data) throws Exception {
		System.setProperty("full", "" + full);
		// Dropping each label and newline turns "cancelled: true" followed by "block: AIR:0" on
		// the next line into "true AIR:0".
		return CraftServer.click(server, permission, mode, durability, amount, action, type, data)
				.replaceAll("\\w+: ", "").replace('\n', ' ');
	}

	@Test
	public void treesGrow() throws Exception {
		// 9: redwood, stage bit set
		assertEquals("true AIR:0 [TALL_REDWOOD]" + USED, click(Material.SAPLING, 9));
		full = true;
		assertEquals("true SAPLING:9 []" + KEPT, click(Material.SAPLING, 9));
		for (Material type : new Material[]{Material.RED_MUSHROOM, Material.BROWN_MUSHROOM}){
			full = false;
			assertEquals("true " + type + ":0 [" + type + "]" + USED, click(type, 0));
			full = true;
			assertEquals("true " + type + ":0 []" + KEPT, click(type, 0));
		}
	}

	@Test
	public void plantsGrowToStageSeven() throws Exception {
		for (Material type : new Material[]{Material.CROPS, Material.MELON_STEM, Material.PUMPKIN_STEM,
				Material.POTATO, Material.CARROT}){
			assertEquals("true " + type + ":7 []" + USED, click(type, 3));
			assertEquals("true " + type + ":7 []" + KEPT, click(type, 7));
		}
	}

	@Test
	public void lastBoneMealEmptiesHandUnlessCreative() throws Exception {
		amount = 1;
		// When the last bone meal is used in survival, the hand is left null.
		assertEquals("true CROPS:7 [] null [effect 2005 at 1,64,2 data 11]", click(Material.CROPS, 0));
		mode = GameMode.CREATIVE;
		assertEquals("true CROPS:7 []" + USED, click(Material.CROPS, 0));
	}

	@Test
	public void nothingWithoutPermissionBoneMealOrRightClick() throws Exception {
		permission = "other";
		assertEquals("false CROPS:3 []" + KEPT, click(Material.CROPS, 3));
		permission = "bonemeal.fix";
		durability = 4;
		// An ink sack with durability 4 is not bone meal, so nothing changes.
		assertEquals("false CROPS:3 [] INK_SACK:4 x2 []", click(Material.CROPS, 3));
		durability = 15;
		action = Action.LEFT_CLICK_BLOCK;
		assertEquals("false CROPS:3 []" + KEPT, click(Material.CROPS, 3));
	}

	@Test
	public void offlineOrOtherBuildServer() throws Exception {
		final StringBuilder log = new StringBuilder();
		BoneMealFix.log.setFilter(new Filter(){
			public boolean isLoggable(LogRecord record){
				log.append(record.getMessage());
				return true;
			}
		});
		server = new CraftServer(false);
		assertEquals("false SAPLING:0 []" + KEPT, click(Material.SAPLING, 0));
		// Offline, the log gets no enable message.
		assertEquals(-1, log.indexOf("has been enabled!"));
		// A plain Server is not the CraftServer build: the tree still grows and one bone meal is
		// used, yet no effect packet is recorded.
		server = new Server(true);
		assertEquals("true AIR:0 [TREE] INK_SACK:15 x1 []", click(Material.SAPLING, 0));
	}
}
