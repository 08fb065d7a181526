/*
 * Files a Kill-Aura report when the stick is clicked in the report menu, which is identified by
 * the open inventory's name matching ReportCommand.displayName, ignoring case. Every player in the
 * plugin's shared report list is handled in turn. The clicker is sent a confirmation, online
 * players found in staffInInterface get a prefixed alert, and the reported player's BANNER_CLEANED
 * statistic increases by one. Each handled entry is removed, so no reports remain queued
 * afterwards.
 */
package me.brilara.moderation.reports.cheats;

import me.brilara.moderation.AdminModeration;
import me.brilara.moderation.commands.ReportCommand;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ReportKillAura implements Listener
{

    @EventHandler
    public void onUse(InventoryClickEvent event)
    {
        final Player player = (Player)event.getWhoClicked();

        // The handler returns here for a click on no item when the event has an action.
        if(event.getCurrentItem() == null && event.getAction() != null)
            return;

        if(event.getInventory().getName().equalsIgnoreCase(ReportCommand.displayName))
        {
            if(event.getCurrentItem().getType() == Material.STICK)
            {
                // Cancelling stops the stick from being picked up out of the menu.
                event.setCancelled(true);
                for(int x = 0; x < AdminModeration.getInstance().report.size(); x++)
                {
                    player.sendMessage("§aYou have report §b" + AdminModeration.getInstance().report.get(x).getName() + " §afor §eKill-Aura§a.");
                    for(final Player players : Bukkit.getOnlinePlayers())
                    {
                        if(AdminModeration.getInstance().staffInInterface.contains(players))
                            players.sendMessage(AdminModeration.getInstance().getPrefix() + " §6" + player.getName() + " §7was report §c" + AdminModeration.getInstance().report.get(x).getName() + " §7for: §bKill_Aura§7.");
                    }
                    AdminModeration.getInstance().report.get(x).setStatistic(Statistic.BANNER_CLEANED, AdminModeration.getInstance().report.get(x).getStatistic(Statistic.BANNER_CLEANED) + 1);
                    // Decrementing x during the removal pairs with the loop's increment to stay at
                    // index 0 until the list is empty, for example two entries give two passes.
                    AdminModeration.getInstance().report.remove(x--);
                    player.closeInventory();
                }
                return;
            }
        }
    }

}
