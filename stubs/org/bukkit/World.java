// Server stand-in: keeps the trees grown; -Dfull=true leaves no room.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {

	public final List<TreeType> trees = new ArrayList<TreeType>();

	public boolean generateTree(Location location, TreeType type){
		return type != null && !Boolean.getBoolean("full") && trees.add(type);
	}
}
