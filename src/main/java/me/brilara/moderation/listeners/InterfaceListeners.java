package me.brilara.moderation.listeners;

import me.brilara.moderation.AdminModeration;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * Keeps the moderation interface's items with the staff member: a drop in the interface is
 * cancelled.
 */
public class InterfaceListeners implements Listener {
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		// Every drop is cancelled while the player is in the interface, not only interface items.
		if(AdminModeration.getInstance().staffInInterface.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
}
