/*
 * A lapis block click by a staff member in the interface raises the warning count, stored as the
 * BEACON_INTERACTION statistic, of the first player in verif, then closes the inventory. The count
 * climbs 0, 1, 2, 3. Reaching 3 alerts each online staff member who is in the interface and holds
 * the permissions.adminmod node, and a player already at 3 or more only produces a notice. Each of
 * those four cases returns without removing the entry from verif.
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

public class WarnPlayerGadget implements Listener {
	
	public AdminModeration plugin;
	public FileConfiguration config;
	
	public WarnPlayerGadget(AdminModeration plugin) {
		this.plugin = plugin;
		this.config = plugin.getConfig();
	}
	
	@EventHandler
	public void onUse(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getCurrentItem() == null && e.getAction() != null) {
			return;
		}
		
		if(e.getCurrentItem().getType() == Material.LAPIS_BLOCK) {
			if(!AdminModeration.getInstance().staffInInterface.contains(p)) {
				return;
			}
			// With an empty verif list the loop body never runs and the click does nothing.
			for(int x = 0; x < AdminModeration.getInstance().verif.size(); x++) {
				// Each case writes the next exact value rather than incrementing. For example, a
				// stored 1 is set to 2.
				if(AdminModeration.getInstance().verif.get(x).getStatistic(Statistic.BEACON_INTERACTION) == 0) { //ajout du premier warn
					AdminModeration.getInstance().verif.get(x).setStatistic(Statistic.BEACON_INTERACTION, 1);
					p.sendMessage(AdminModeration.getInstance().getPrefix() + " §aYou just added 1 warning to §b" + AdminModeration.getInstance().verif.get(x).getName());
					p.sendMessage(AdminModeration.getInstance().getPrefix() + " §e" + AdminModeration.getInstance().verif.get(x).getName() + " §7is now with §e1 §7warnings !");
					p.closeInventory();
					return;
				}
				else if(AdminModeration.getInstance().verif.get(x).getStatistic(Statistic.BEACON_INTERACTION) == 1) { //ajout du deuxieme warn
					AdminModeration.getInstance().verif.get(x).setStatistic(Statistic.BEACON_INTERACTION, 2);
					p.sendMessage(AdminModeration.getInstance().getPrefix() + " §aYou just added 1 warning to §b" + AdminModeration.getInstance().verif.get(x).getName());
					p.sendMessage(AdminModeration.getInstance().getPrefix() + " §e" + AdminModeration.getInstance().verif.get(x).getName() + " §7is now with §62 §7warnings !");
					p.closeInventory();
					return;
				}
				else if(AdminModeration.getInstance().verif.get(x).getStatistic(Statistic.BEACON_INTERACTION) == 2) { //ajout du troisieme warn
					AdminModeration.getInstance().verif.get(x).setStatistic(Statistic.BEACON_INTERACTION, 3);
					p.sendMessage(AdminModeration.getInstance().getPrefix() + " §aYou just added 1 warning to §b" + AdminModeration.getInstance().verif.get(x).getName());
					p.sendMessage(AdminModeration.getInstance().getPrefix() + " §e" + AdminModeration.getInstance().verif.get(x).getName() + " §7is now with §c3 §7warnings !");
					//envoyer un message aux staffs dans l'interface
					for(Player players : Bukkit.getOnlinePlayers()) {
						// The alert goes only to players who are both in the interface and hold
						// the node named by permissions.adminmod, looked up in the config for each
						// online player.
						if(AdminModeration.getInstance().staffInInterface.contains(players) && players.hasPermission(config.getString("permissions.adminmod"))) {
							players.sendMessage(AdminModeration.getInstance().getPrefix() + " §6" + AdminModeration.getInstance().verif.get(x).getName() + " §7at too many warnings !");
						}
					}
					p.closeInventory();
					return;
				}
				else if(AdminModeration.getInstance().verif.get(x).getStatistic(Statistic.BEACON_INTERACTION) >= 3){ //si le joueur a au moins 3 avertissements
					p.sendMessage(AdminModeration.getInstance().getPrefix() + " §6" + AdminModeration.getInstance().verif.get(x).getName() + " §7at too many warnings !");
					p.closeInventory();
					return;
				}
				else {
					AdminModeration.getInstance().verif.remove(x);
				}
			}
		}
	}
}
