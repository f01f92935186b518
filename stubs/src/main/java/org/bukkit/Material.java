// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	PAPER, REDSTONE_BLOCK, SKULL_ITEM
}
