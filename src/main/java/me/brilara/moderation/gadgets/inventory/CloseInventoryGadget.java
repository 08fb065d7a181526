package me.brilara.moderation.gadgets.inventory;

import me.brilara.moderation.AdminModeration;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Listener for the barrier button in the moderation interface. It closes the menu and the players
 * held in verif leave it.
 */
public class CloseInventoryGadget implements Listener {
	
	@EventHandler
	public void onUse(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getCurrentItem() == null && e.getAction() != null) {
			return;
		}
		// A barrier click in any inventory counts, but only from a player in staffInInterface.
		if(e.getCurrentItem().getType() == Material.BARRIER) {
			if(!AdminModeration.getInstance().staffInInterface.contains(p)) {
				return;
			}
			// clear() lets go of every checked player, including those checked by other staff
			// members.
			AdminModeration.getInstance().verif.clear();
			p.closeInventory();
		}
	}
}
