/*
 * Keeps plugin.onlineList holding the names of players who had the stafflist.staff permission when
 * they joined, adding on join and removing on quit.
 */
package com.melbetec.simplestafflist;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {
    Main plugin;
    public PlayerListener(Main instance) {
        this.plugin = instance;
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        if (e.getPlayer().hasPermission("stafflist.staff")) {
            plugin.onlineList.add(e.getPlayer().getName());
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        // Removal goes by name alone, without checking the permission again.
        if (plugin.onlineList.contains(e.getPlayer().getName())) {
            plugin.onlineList.remove(e.getPlayer().getName());
        }
    }
}
