/*
 * Pins players held in the plugin's freeze collection by cancelling every move they make, while
 * moves by anyone else are explicitly left uncancelled.
 */
package me.brilara.moderation.listeners.player;

import me.brilara.moderation.AdminModeration;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener
{

    /**
     * With ignoreCancelled, events already cancelled by earlier handlers never reach this method.
     */
    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event)
    {
        final Player player = event.getPlayer();

        if(AdminModeration.getInstance().freeze.contains(player))
            event.setCancelled(true);
        else
            event.setCancelled(false);
    }


}
