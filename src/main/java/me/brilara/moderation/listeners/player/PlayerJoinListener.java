/*
 * When a player who is in MutedCommand's shared mute list joins, the mute is applied again through
 * MutedCommand.mutePlayer, using the shared hours value.
 */
package me.brilara.moderation.listeners.player;

import me.brilara.moderation.commands.MutedCommand;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event)
    {
        Player player = event.getPlayer();

        if(MutedCommand.playerMute.contains(player))
        {
            MutedCommand.mutePlayer(player, MutedCommand.hours);
        }
    }

}
