/*
 * Handles every chat message itself. It cancels the server's own delivery and turns away muted
 * players. When anti-flood is on, it enforces a per-player delay between messages, then sends the
 * text to each online player, sender included, as "name: message". The delay is read once from
 * TimeFlood in the constructor, while the anti-flood switch and every message text are read from
 * the config on each chat.
 */
package me.brilara.moderation.listeners.player;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.brilara.moderation.AdminModeration;
import me.brilara.moderation.commands.MutedCommand;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatListener implements Listener
{
    public AdminModeration plugin;
    public FileConfiguration config;

    /**
     * Epoch milliseconds of each player's last accepted message, keyed by name. The map is
     * concurrent because this chat event can fire off the main server thread.
     */
    private Map<String, Long> lastSpeak = new ConcurrentHashMap<String, Long>();

    public int antiFlood;

    public PlayerChatListener(AdminModeration plugin)
    {
        this.plugin = plugin;
        this.config = plugin.getConfig();

        antiFlood = config.getInt("TimeFlood");
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event)
    {
        final Player player = event.getPlayer();

        // Cancelling first keeps the default chat line from going out, so muted or flooding
        // senders who return early reach no one.
        event.setCancelled(true);

        if(MutedCommand.playerMute.contains(player))
        {
            player.sendMessage(config.getString("messages.youAreMuted"));
            return;
        }
        
        if(config.getBoolean("anti-flood"))
        {
            // The delay check runs for whatever delay TimeFlood holds; a delay of 0 refuses nothing.
            if(antiFlood > 0)
            {
                // Staff skip the check: op or holder of the admin permission.
                if(!player.isOp() && !player.hasPermission(config.getString("permissions.adminmod")))
                {
                    Long lastSpeakStamp = lastSpeak.get(player.getName());
                    if(lastSpeakStamp == null)
                        lastSpeakStamp = 0L;
                    // A player with no stamp counts from 0, so their first message passes. With
                    // TimeFlood at 3 the limit is 3000 ms: a message 2000 ms after the last one is
                    // refused, while one at 3500 ms is accepted and resets the stamp. A refused
                    // message leaves the stamp unchanged.
                    long elapsed = System.currentTimeMillis() - lastSpeakStamp;
                    if(elapsed < antiFlood * 1000)
                    {
                        player.sendMessage(config.getString("manager.antiFloodPrefix") + " " + config.getString("messages.takePauseBetweenTwoSentences"));
                        event.setCancelled(true);
                        return;
                    }
                    else
                        lastSpeak.put(player.getName(), System.currentTimeMillis());
                }
            }
        }

        for (Player online : Bukkit.getOnlinePlayers())
        {
            StringBuilder buffer = new StringBuilder();
            buffer.append(player.getName()).append(": §f");
            buffer.append(event.getMessage());
            online.sendMessage(buffer.toString());
        }

    }

}
