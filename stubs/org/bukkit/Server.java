// Server stand-in: a build other than CraftServer.
package org.bukkit;

import java.util.Properties;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class with a loadPlugin helper here, while Bukkit's Server is an interface without it.
 */
public class Server {

	private final boolean online;
	private final PluginManager pluginManager = new PluginManager();

	public Server(boolean online){
		this.online = online;
	}

	public JavaPlugin loadPlugin() throws Exception {
		Properties yml = new Properties();
		yml.load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)Class.forName(yml.getProperty("main")).newInstance();
		plugin.enable(this, yml.getProperty("name") + " v" + yml.getProperty("version"));
		return plugin;
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public boolean getOnlineMode(){
		return online;
	}
}
