// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class Command {
	private final String name;
	private List<String> aliases = new ArrayList<String>();
	private CommandExecutor executor;

	public Command(String name) {
		this.name = name;
	}

	public boolean answers(String label) {
		return name.equals(label) || aliases.contains(label);
	}

	public void setAliases(List<String> aliases) {
		this.aliases = aliases;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * There is no permission check or usage message, unlike Bukkit's PluginCommand.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
