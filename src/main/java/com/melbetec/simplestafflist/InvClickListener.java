package com.melbetec.simplestafflist;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InvClickListener implements Listener {

    Main plugin;

    public InvClickListener(Main instance) {
        this.plugin = instance;
    }
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (!e.isCancelled() && e.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("invName").replace("{page}", "") ))) {
            e.setCancelled(true);
            if (e.getCurrentItem() == null) {
                return;
            }
            ItemStack next = new ItemStack(Material.PAPER, 1);
            ItemMeta im = next.getItemMeta();
            im.setDisplayName("Next Page");
            next.setItemMeta(im);
            String name;
            String edit;
            String num;
            int nextPage = 0;
            if (e.getCurrentItem().equals(next)) {
                // The page number is what remains of the title once the configured name is removed
                name = ChatColor.stripColor(e.getInventory().getName());
                edit = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("invName").replace("{page}", "")));
                num = name.replace(edit, "");
                num = num.replace(" ", "");
                if (!isInt(num)) {
                    return;
                }
                nextPage = Integer.parseInt(num);
                nextPage++;
                plugin.openInventory((Player) e.getWhoClicked(), nextPage);
            }
            im.setDisplayName("Previous Page");
            next.setItemMeta(im);

            if (e.getCurrentItem().equals(next)) {
                name = ChatColor.stripColor(e.getInventory().getName());
                edit = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("invName").replace("{page}", "")));
                num = name.replace(edit, "");
                num = num.replace(" ", "");
                if (!isInt(num)) {
                    return;
                }
                nextPage = Integer.parseInt(num);
                nextPage--;
                plugin.openInventory((Player) e.getWhoClicked(), nextPage);
            }

            next = new ItemStack(Material.REDSTONE_BLOCK, 1);
            im = next.getItemMeta();
            im.setDisplayName("Exit");
            next.setItemMeta(im);

            if (e.getCurrentItem().equals(next)) {
                e.getWhoClicked().closeInventory();
            }
        }
    }

    private boolean isInt(String num) {
        try {
            Integer.parseInt(num);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
