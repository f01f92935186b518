// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private Inventory openInventory;

	public Player(String name, Set<String> permissions) {
		super(name, permissions);
	}

	/**
	 * Gives null when nothing is open; Bukkit gives a non-null InventoryView.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println(getName() + " opens " + inventory);
	}

	public void closeInventory() {
		openInventory = null;
		System.out.println(getName() + " closes the inventory");
	}
}
