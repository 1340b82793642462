// Server stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public class JavaPlugin {

	private Server server;
	private String description;
	private boolean enabled;

	/**
	 * Stands in for Bukkit's loader, setting server and enabled state before onEnable.
	 */
	public final void enable(Server server, String description){
		this.server = server;
		this.description = description;
		enabled = true;
		onEnable();
	}

	public final void disable(){
		if (enabled){
			enabled = false;
			onDisable();
		}
	}

	public boolean isEnabled(){
		return enabled;
	}

	public Server getServer(){
		return server;
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public String toString(){
		return description;
	}
}
