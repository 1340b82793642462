// Server stand-in: no terrain; keeps the trees grown.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {

	public final List<TreeType> trees = new ArrayList<TreeType>();

	public boolean generateTree(Location location, TreeType type){
		return type != null && trees.add(type);
	}
}
