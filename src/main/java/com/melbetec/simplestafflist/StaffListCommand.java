/*
 * Handles the stafflist command: after a permission check and an empty-list check, it shows the
 * staff from the plugin's onlineList in one of three ways. If useGUI is set, a player gets the
 * head chest through openInventory, with an optional page number. Otherwise, if useList is set,
 * the names go to chat split into pages by partition and perListPage. If neither is set, the names
 * go out on one line. Page arguments are checked with isInt first.
 */
package com.melbetec.simplestafflist;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffListCommand implements CommandExecutor {
	Main plugin;
	
	public StaffListCommand(Main instance) {
		this.plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(sender.hasPermission("stafflist.use")) {
			if(plugin.onlineList.size() == 0 || plugin.onlineList == null || plugin.onlineList.isEmpty()) {
				sender.sendMessage(ChatColor.GOLD + "No staff are online");
				return true;
			}
			// useGUI is tested first, so useList only matters when the GUI is off.
			if (plugin.getConfig().getBoolean("useGUI")) {
				if (sender instanceof Player) {
					Player p = (Player)sender;
					if (args.length == 0) {
						plugin.openInventory(p, 1);
						return true;
					} else {
						if (isInt(args[0])) {
							// Page numbers out of range are clamped inside openInventory.
							plugin.openInventory(p, Integer.parseInt(args[0]));
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "Please use a number only for the page");
							return true;
						}
					}
				} else {
					sender.sendMessage(ChatColor.RED + "You must be a player to use that command!");
					return true;
				}
			} else if (plugin.getConfig().getBoolean("useList")) {
				// A perListPage of 0 shows every name with no paging.
				if (plugin.getConfig().getInt("perListPage") == 0) {
					sender.sendMessage(ChatColor.GOLD + "Online Staff: ");
					for(String s : plugin.onlineList) {
						sender.sendMessage(ChatColor.GOLD + s);
					}
					return true;
				} else {
					int per = plugin.getConfig().getInt("perListPage");
					if (args.length == 0) {
						List<List<String>> pages = plugin.partition(plugin.onlineList, per);
						sender.sendMessage(ChatColor.GOLD + "Online Staff - Page 1: ");
						// The list was found non-empty above, so page 0 always exists.
						for(String s : pages.get(0)) {
							sender.sendMessage(ChatColor.GOLD + s);
						}
						return true;
					} else {
						if (isInt(args[0])) {
							int page = Integer.parseInt(args[0]);
							List<List<String>> pages = plugin.partition(plugin.onlineList, per);
							// With 3 pages, a request for 9 becomes 3 and a request for -2 becomes
							// 1.
							if (page < 1)
								page = 1;
							else if (page > pages.size())
								page = pages.size();
							sender.sendMessage(ChatColor.GOLD + "Online Staff - Page " + page + ": ");
							for(String s : pages.get(page - 1)) {
								sender.sendMessage(ChatColor.GOLD + s);
							}
							return true;
						} else {
							sender.sendMessage(ChatColor.RED + "Please use a number only for the page");
							return true;
						}
					}
				}
			} else {
				String sFinal;
				if(plugin.onlineList.size() != 0 && plugin.onlineList != null)
					sFinal = plugin.onlineList.toString().replaceAll("^.|.$", "");
				else
					sFinal = "No staff are online";
				sender.sendMessage(ChatColor.GOLD + "Online Staff: " + sFinal);
				return true;
			}
		} else {
			sender.sendMessage(ChatColor.RED + "You do not have permission to do that!");
			return true;
		}
	}
	
	/**
	 * "12" gives true, while "1.5", "abc" or a number beyond the int range gives false.
	 */
	public boolean isInt(String num) {
		try {
			Integer.parseInt(num);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

}
