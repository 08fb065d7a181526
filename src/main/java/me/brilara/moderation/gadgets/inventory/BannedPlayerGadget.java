/*
 * Cancels every inventory click made by a staff member in the moderation interface. A click on a
 * redstone block then sanctions each player in the shared verif list in turn, by kick or ban
 * depending on the bansanction config flag. A player lacking the required counts stops the pass
 * with a message, and that player stays in the list.
 */
package me.brilara.moderation.gadgets.inventory;

import me.brilara.moderation.AdminModeration;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class BannedPlayerGadget implements Listener {
	
	public AdminModeration plugin;
	public FileConfiguration config;
	
	public BannedPlayerGadget(AdminModeration plugin) {
		this.plugin = plugin;
		this.config = plugin.getConfig();
	}
	
	@EventHandler
	public void onUse(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// The cancel covers every click by a staff member in the interface, not only the redstone
		// block, so items there cannot be taken out.
		if(AdminModeration.getInstance().staffInInterface.contains(p)) {
			e.setCancelled(true);
		}
		if(e.getCurrentItem() == null && e.getAction() != null) {
			return;
		}
		if(e.getCurrentItem().getType() == Material.REDSTONE_BLOCK) {
			if(AdminModeration.getInstance().staffInInterface.contains(p)) {
				for(int x = 0; x < AdminModeration.getInstance().verif.size(); x++) {
					// The BANNER_CLEANED statistic serves as the report count and
					// BEACON_INTERACTION as the warning count that WarnPlayerGadget raises. A
					// value below 5 or below 3 respectively blocks the sanction, and the return
					// leaves this entry and any later ones in verif.
					if(AdminModeration.getInstance().verif.get(x).getStatistic(Statistic.BANNER_CLEANED) < 5 || AdminModeration.getInstance().verif.get(x).getStatistic(Statistic.BEACON_INTERACTION) < 3) { //if player does not have 5 repport and 3 warning
						p.sendMessage(plugin.getPrefix() + " §cThis player hasn't got enough warn and reports to be banned !");
						return;
					}
					else {
						if(config.getBoolean("bansanction") == false) { //if kick sanction in config
							p.sendMessage(plugin.getPrefix() + " §7You kicked §e"+ AdminModeration.getInstance().verif.get(x).getName() +" §7for " + config.getString("reasonsanction"));
							// The kick is dispatched as the console sender, with reasonsanction
							// appended as the reason.
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "kick " + AdminModeration.getInstance().verif.get(x).getName() + " " + config.getString("reasonsanction"));
							Bukkit.broadcastMessage("§e"+ AdminModeration.getInstance().verif.get(x).getName() + " §7" + config.getString("messages.kick"));
						}else if(config.getBoolean("bansanction") == true) { //if ban sanction in config
							p.sendMessage(plugin.getPrefix() + " §7You banned §e"+ AdminModeration.getInstance().verif.get(x).getName() +" §7for " + config.getString("reasonsanction"));
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ban " + AdminModeration.getInstance().verif.get(x).getName() + " " + config.getString("reasonsanction"));
						}
					}
					// Removing and then stepping x back keeps the index on the next entry, so the
					// loop drains verif. For example, with two entries x is 0, the removal sets it
					// to -1, and the increment brings it back to 0 for the second entry.
					AdminModeration.getInstance().verif.remove(x--);
				}
			}
			else {
				p.sendMessage(AdminModeration.getInstance().getPrefix() + " §cYou are not in the moderation interface !");
			}
		}
	}
}
