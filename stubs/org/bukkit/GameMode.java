// Server stand-in.
package org.bukkit;

public enum GameMode {
	CREATIVE, SURVIVAL
}
