/*
 * A click on an emerald block by a staff member in the interface teleports them to each player in
 * verif in turn and empties the list. They end up at the location of the last entry.
 */
package me.brilara.moderation.gadgets.inventory;

import me.brilara.moderation.AdminModeration;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class TeleportPlayerGadget implements Listener {
	
	@EventHandler
	public void onUse(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getCurrentItem() == null && e.getAction() != null) {
			return;
		}
		if(e.getCurrentItem().getType() == Material.EMERALD_BLOCK) {
			if(!AdminModeration.getInstance().staffInInterface.contains(p)) {
				return;
			}
			for(int x = 0; x < AdminModeration.getInstance().verif.size(); x++) {
				p.teleport(AdminModeration.getInstance().verif.get(x));
				p.sendMessage(AdminModeration.getInstance().getPrefix() + " §aYou teleport to §b"+ AdminModeration.getInstance().verif.get(x).getName() +" §a!");
				// Decrementing x after removal re-reads the same index, which now holds the next
				// entry, until the list is empty.
				AdminModeration.getInstance().verif.remove(x--);
			}
		}
	}
}
