/*
 * Registers the plugin's chat, move, join and interface listeners, the freeze and inventory
 * gadgets, and the cheat report handlers with Bukkit's plugin manager, all owned by the plugin
 * given at construction. Listeners that read the config receive the AdminModeration singleton,
 * while the others are built without arguments. Each call creates fresh instances, so calling it a
 * second time would register every handler twice.
 */
package me.brilara.moderation.listeners;

import me.brilara.moderation.AdminModeration;
import me.brilara.moderation.gadgets.MrFreezeGadget;
import me.brilara.moderation.gadgets.inventory.BannedPlayerGadget;
import me.brilara.moderation.gadgets.inventory.CloseInventoryGadget;
import me.brilara.moderation.gadgets.inventory.TeleportPlayerGadget;
import me.brilara.moderation.gadgets.inventory.WarnPlayerGadget;
import me.brilara.moderation.listeners.player.PlayerChatListener;
import me.brilara.moderation.listeners.player.PlayerJoinListener;
import me.brilara.moderation.listeners.player.PlayerMoveListener;
import me.brilara.moderation.reports.cheats.ReportAntiVelocity;
import me.brilara.moderation.reports.cheats.ReportAutoClicker;
import me.brilara.moderation.reports.cheats.ReportCamping;
import me.brilara.moderation.reports.cheats.ReportFly;
import me.brilara.moderation.reports.cheats.ReportForcefield;
import me.brilara.moderation.reports.cheats.ReportKillAura;
import me.brilara.moderation.reports.cheats.ReportSpeedHacking;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class ListenerManager {

	private Plugin plugin;
	private PluginManager pluginManager;
	
	/**
	 * The plugin manager is fetched from Bukkit once here and reused for each registration.
	 */
	public ListenerManager(Plugin plugin) {
		this.plugin = plugin;
		this.pluginManager = Bukkit.getPluginManager();
	}
	
	/**
	 * The banned, teleport and warn gadgets all receive each InventoryClickEvent, but each acts
	 * only on its own block type while sharing the verif list.
	 */
	public void registerListeners() {
		// Listeners needing config get AdminModeration.getInstance() rather than the plugin field,
		// which is typed only as Plugin.
		pluginManager.registerEvents(new PlayerChatListener(AdminModeration.getInstance()), this.plugin);
		pluginManager.registerEvents(new PlayerMoveListener(), this.plugin);
		pluginManager.registerEvents(new InterfaceListeners(), this.plugin);
		pluginManager.registerEvents(new PlayerJoinListener(), this.plugin);
		pluginManager.registerEvents(new MrFreezeGadget(AdminModeration.getInstance()), this.plugin);
		pluginManager.registerEvents(new BannedPlayerGadget(AdminModeration.getInstance()), this.plugin);
		pluginManager.registerEvents(new TeleportPlayerGadget(), this.plugin);
		pluginManager.registerEvents(new CloseInventoryGadget(), this.plugin);
		pluginManager.registerEvents(new WarnPlayerGadget(AdminModeration.getInstance()), this.plugin);
		pluginManager.registerEvents(new ReportAntiVelocity(), this.plugin);
		pluginManager.registerEvents(new ReportAutoClicker(), this.plugin);
		pluginManager.registerEvents(new ReportCamping(), this.plugin);
		pluginManager.registerEvents(new ReportFly(), this.plugin);
		pluginManager.registerEvents(new ReportForcefield(), this.plugin);
		pluginManager.registerEvents(new ReportKillAura(), this.plugin);
		pluginManager.registerEvents(new ReportSpeedHacking(), this.plugin);
	}
}
