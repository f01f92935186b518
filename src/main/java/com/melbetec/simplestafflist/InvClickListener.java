/*
 * Turns clicks in the staff list inventory into page navigation and closing. Any inventory whose
 * title contains the configured invName, with {page} removed and & colour codes translated, has
 * every click cancelled. The clicked item is then compared with freshly built Next Page, Previous
 * Page and Exit buttons. A page button reads the current page from the title and passes the
 * adjusted number to plugin.openInventory.
 */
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
        // Matching by substring means a title such as "Staff 3", built from "&aStaff {page}",
        // still matches the shortened configured name.
        if (!e.isCancelled() && e.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("invName").replace("{page}", "") ))) {
            e.setCancelled(true);
            if (e.getCurrentItem() == null) {
                return;
            }
            ItemStack button = new ItemStack(Material.PAPER, 1);
            ItemMeta im = button.getItemMeta();
            im.setDisplayName("Next Page");
            button.setItemMeta(im);
            String name;
            String edit;
            String num;
            int page = 0;
            // ItemStack.equals compares type, amount and meta, so only a single paper named
            // exactly "Next Page" matches.
            if (e.getCurrentItem().equals(button)) {
                // The page number is what remains of the title once the configured name is removed
                name = ChatColor.stripColor(e.getInventory().getName());
                edit = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("invName").replace("{page}", "")));
                num = name.replace(edit, "");
                num = num.replace(" ", "");
                // If the title leaves no plain integer, the click stays cancelled and no page
                // opens; for example, "Staff 2" minus "Staff " gives "2", so page 3 opens.
                if (!isInt(num)) {
                    return;
                }
                page = Integer.parseInt(num);
                page++;
                plugin.openInventory((Player) e.getWhoClicked(), page);
            }
            // The same meta object is renamed and reapplied so one stack can be compared against
            // the Previous Page button.
            im.setDisplayName("Previous Page");
            button.setItemMeta(im);

            if (e.getCurrentItem().equals(button)) {
                name = ChatColor.stripColor(e.getInventory().getName());
                edit = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("invName").replace("{page}", "")));
                num = name.replace(edit, "");
                num = num.replace(" ", "");
                if (!isInt(num)) {
                    return;
                }
                page = Integer.parseInt(num);
                // A title ending in 2 opens page 1.
                page--;
                plugin.openInventory((Player) e.getWhoClicked(), page);
            }

            button = new ItemStack(Material.REDSTONE_BLOCK, 1);
            im = button.getItemMeta();
            im.setDisplayName("Exit");
            button.setItemMeta(im);

            if (e.getCurrentItem().equals(button)) {
                e.getWhoClicked().closeInventory();
            }
        }
    }

    /**
     * Returns false for anything Integer.parseInt rejects, including an empty string and values
     * outside int range.
     */
    private boolean isInt(String num) {
        try {
            Integer.parseInt(num);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
