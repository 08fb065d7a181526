// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(String name);

	ConsoleCommandSender getConsoleSender();

	BukkitScheduler getScheduler();

	PluginManager getPluginManager();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	boolean dispatchCommand(CommandSender sender, String commandLine);

	int broadcastMessage(String message);
}
