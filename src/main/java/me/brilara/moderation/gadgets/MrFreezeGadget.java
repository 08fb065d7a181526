/*
 * Toggles membership of a right-clicked player in the shared freeze collection when the clicking
 * staff member holds ice, messaging both sides each time. The permission node is read from the
 * config key permissions.mrfreeze, using the configuration captured at construction.
 */
package me.brilara.moderation.gadgets;

import me.brilara.moderation.AdminModeration;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class MrFreezeGadget implements Listener {
	
	public AdminModeration plugin;
	private FileConfiguration config;
	
	public MrFreezeGadget(AdminModeration plugin) {
		this.plugin = plugin;
		this.config = plugin.getConfig();
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEntityEvent e) {
		// Clicks on non-player entities end here, before the cast to Player below, so that cast
		// cannot fail.
		if(!(e.getRightClicked() instanceof Player)) {
			return;
		}
		Player p = e.getPlayer(); //staff
		Player target = (Player) e.getRightClicked(); //player who just clic
		
		if(!p.hasPermission(this.config.getString("permissions.mrfreeze"))) { //if player does not have the right permission to use this type on permission
			return;
		}
		else {
			if(p.getItemInHand().getType() != Material.ICE) {
				return;
			}
			else{
				// Current membership sets the direction: an absent target is frozen and a present
				// one is unfrozen, so repeated clicks alternate.
				if(!AdminModeration.getInstance().freeze.contains(target)) {//si le joueur n'a pas encore eter freeze
					AdminModeration.getInstance().freeze.add(target);
					p.sendMessage(AdminModeration.getInstance().getPrefix() + " §aYou have frozen §b" + target.getName() + " §a!");
					target.sendMessage("§cYou have been freeze, you can not move anymore !");
				}
				else {
					AdminModeration.getInstance().freeze.remove(target);
					p.sendMessage(this.plugin.getPrefix() + " §aYou have unfrozen §b" + target.getName() + " §a!");
					target.sendMessage("§aYou are no longer freeze you can re move !");
				}
			}
		}
	}
}
