// Server stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<Listener, JavaPlugin> listeners = new HashMap<Listener, JavaPlugin>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.put(listener, plugin);
	}

	public void disablePlugin(JavaPlugin plugin){
		plugin.disable();
	}

	/**
	 * Calls matching handlers in hash-map order without Bukkit's priorities, and lets reflection
	 * exceptions escape.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners.keySet()){
			for (Method method : listener.getClass().getMethods()){
				if (listeners.get(listener).isEnabled() && method.isAnnotationPresent(EventHandler.class)
						&& method.getParameterTypes()[0].isInstance(event)){
					method.invoke(listener, event);
				}
			}
		}
	}
}
