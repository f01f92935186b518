/*
 * Tracks the names of staff players, sets up the plugin on enable and builds a paged chest view of
 * their heads. On enable it writes any missing config defaults, adds already-online players with
 * the stafflist.staff permission to the shared onlineList, then registers the command executor and
 * two listeners. openInventory splits onlineList into pages with partition, sizes the chest with
 * getSlots, fills heads from slot 0 and places the navigation buttons at offsets from the last
 * slot.
 */
package com.melbetec.simplestafflist;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Shared with StaffListCommand, which reads it directly; list order decides which page and
	 * slot each name lands on.
	 */
	List<String> onlineList = new ArrayList<String>();
	
	@Override
	public void onEnable() {
		//config
		FileConfiguration config = this.getConfig();
		config.addDefault("notifyAdd", true);
		config.addDefault("useGUI", true);
		config.addDefault("useList", false);
		config.addDefault("staffName", "&6{staff}");
		config.addDefault("invName", "&4Online Staff - Page {page}");
		config.addDefault("headsPerPage", 45);
		config.addDefault("perListPage", 10);
		List<String> aliases = new ArrayList<String>();
		aliases.add("sl");
		aliases.add("staffl");
		aliases.add("slist");
		aliases.add("liststaff");
		config.addDefault("aliases", aliases);
		// Writes only the keys the saved file lacks, so values a server owner has already set are
		// kept.
		config.options().copyDefaults(true);
		this.saveConfig();
		
		boolean msg = config.getBoolean("notifyAdd");
		
		getLogger().info("Adding online staff...");
		// Covers players who are already online when the plugin enables, such as after a reload,
		// as the message sent to them says.
		for(Player online : this.getServer().getOnlinePlayers()) {
			if(online.hasPermission("stafflist.staff")) {
				onlineList.add(online.getName());
				if(msg) {
					online.sendMessage(ChatColor.GRAY + "You have been added to the stafflist because of a reload.");
				}
			}
		}
		
		getLogger().info("Staff added, staff list is fully operational!");
		
		this.getCommand("stafflist").setAliases(this.getConfig().getStringList("aliases"));
		this.getCommand("stafflist").setExecutor(new StaffListCommand(this));
		
		this.getServer().getPluginManager().registerEvents(new PlayerListener(this), this);	
		this.getServer().getPluginManager().registerEvents(new InvClickListener(this), this);	

	}
	
	@Override
	public void onDisable() {
		
	}
	
	public void openInventory(Player p, int page) {
		if (onlineList.isEmpty())
			return;
		// With headsPerPage 45 and 50 names this gives a page of 45 and a page of 5.
		List<List<String>> split = partition(onlineList, this.getConfig().getInt("headsPerPage"));
		// Pages keep the full 54-slot chest; the chest shrinks only when the request is clamped
		// down to the last page or when there is a single page.
		int size = 54;
		if (page < 1)
			page = 1;
		else if (page > split.size()) {
			page = split.size();
			// Asking for page 5 when there are 2 pages with 5 heads on the last gives page 2 and
			// getSlots(5) = 18.
			size = getSlots(split.get(page - 1).size());
		}
		if (split.size() == 1)
			size = getSlots(split.get(0).size());
		Inventory inv = Bukkit.createInventory(null, size, ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("invName").replace("{page}", page + "")));
		
		int count = 0;
		// One head item and one meta are re-owned for each name before being placed.
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta skullMeta = (SkullMeta)head.getItemMeta();
		for(String s : split.get(page - 1)) {
			skullMeta.setOwner(s);
			head.setItemMeta(skullMeta);
			inv.setItem(count, head);
			count++;
			
		}
		
		ItemStack button = new ItemStack(Material.PAPER,1);
		ItemMeta itemMeta = button.getItemMeta();
		itemMeta.setDisplayName("Next Page");
		button.setItemMeta(itemMeta);
		// In a 54-slot chest Next goes in slot 53, Previous in slot 44 and Exit in slot 49.
		if(page < split.size())
			inv.setItem(size - 1, button);
		// The same paper item and meta are renamed for the Previous button.
		itemMeta.setDisplayName("Previous Page");
		button.setItemMeta(itemMeta);
		if (page > 1)
			inv.setItem(size - 10, button);
		
		button = new ItemStack(Material.REDSTONE_BLOCK,1);
		itemMeta = button.getItemMeta();
		itemMeta.setDisplayName("Exit");
		button.setItemMeta(itemMeta);
		inv.setItem(size - 5, button);
		
		p.openInventory(inv);
		
	}
	
	/**
	 * Returns subList views of originalList, not copies; 23 items at size 10 give ranges 0–10,
	 * 10–20 and 20–23.
	 */
	public <T> List<List<T>> partition(List<T> originalList, int partitionSize) {
        List<List<T>> partitions = new LinkedList<List<T>>();
        for (int i = 0; i < originalList.size(); i += partitionSize) {
            partitions.add(originalList.subList(i,
                    Math.min(i + partitionSize, originalList.size())));
        }
        return partitions;
    }
	
	/**
	 * Returns enough rows for the heads plus a free bottom row for buttons, with at least 2 rows;
	 * 20 heads give 36 slots.
	 */
	public int getSlots(int staff) {
		if (staff == 45)
			return 54;
		else if (staff > 36)
			return 54;
		else if (staff > 27)
			return 45;
		else if (staff > 18)
			return 36;
		else if (staff > 9)
			return 27;
		else
			return 18;
	}

}
