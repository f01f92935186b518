// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.ChatColor;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		// A null item throws here, whereas Bukkit's setItem clears the slot.
		items[slot] = new ItemStack(item);
	}

	@Override
	public String toString() {
		String shown = ChatColor.stripColor(name) + " (" + items.length + " slots)";
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] != null)
				shown += "\n  slot " + slot + ": " + items[slot];
		return shown;
	}
}
