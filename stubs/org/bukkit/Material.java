// Server stand-in.
package org.bukkit;

/**
 * Only ten of Bukkit's many materials.
 */
public enum Material {
	AIR, SAPLING, RED_MUSHROOM, BROWN_MUSHROOM, CROPS, MELON_STEM, PUMPKIN_STEM, POTATO, CARROT, INK_SACK
}
