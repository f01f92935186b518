// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.Set;

import org.bukkit.ChatColor;

public class CommandSender {
	private final String name;
	private final Set<String> permissions;

	public CommandSender(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		// Prints to standard output with colors stripped, rather than to a client.
		System.out.println(name + ": " + ChatColor.stripColor(message));
	}
}
