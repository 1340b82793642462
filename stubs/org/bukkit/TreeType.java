// Server stand-in.
package org.bukkit;

/**
 * Only six of Bukkit's tree types.
 */
public enum TreeType {
	TREE, TALL_REDWOOD, BIRCH, SMALL_JUNGLE, RED_MUSHROOM, BROWN_MUSHROOM
}
