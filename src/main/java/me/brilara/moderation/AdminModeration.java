/*
 * Main plugin class: on enable it logs a status banner, registers the four command executors and
 * the listener manager, writes default config values, and connects to MySQL only when the config
 * enables it. It holds the shared player lists (freeze, verif, report, staffInInterface) that the
 * commands read and change through the static instance. On disable it can reset two statistics for
 * online players and closes the database connection under the same config flag.
 */
package me.brilara.moderation;

import java.util.ArrayList;
import java.util.List;

import me.brilara.moderation.commands.AdminModCommand;
import me.brilara.moderation.commands.MutedCommand;
import me.brilara.moderation.commands.ReportCommand;
import me.brilara.moderation.commands.StaffChatCommand;
import me.brilara.moderation.database.DataBaseManager;
import me.brilara.moderation.listeners.ListenerManager;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AdminModeration extends JavaPlugin {

	/**
	 * Set in onLoad, which runs before onEnable, so executors built in onEnable and their static
	 * helpers can already call getInstance().
	 */
	private static AdminModeration instance;
	/**
	 * These lists are mutated directly by the command classes, keyed by Player object.
	 */
	public List<Player> freeze = new ArrayList<Player>();
	public List<Player> verif = new ArrayList<Player>();
	public List<Player> report = new ArrayList<Player>();
	public List<Player> staffInInterface = new ArrayList<Player>();
	public DataBaseManager dataBase;

	@Override
	public void onLoad() {
		instance = this;
		super.onLoad();
	}

	@Override
	public void onEnable() {
		log("§a--------------------");
		log("§7Interface moderation: §aOK");
		log("§7AdminModeration: §aOK");
		log("§a--------------------");

		// Commands managers
		getCommand("adminmod").setExecutor(new AdminModCommand(this));
		getCommand("report").setExecutor(new ReportCommand(this));
		getCommand("staffchat").setExecutor(new StaffChatCommand(this));
		getCommand("mute").setExecutor(new MutedCommand(this));

		// Listeners manager
		new ListenerManager(this).registerListeners();

		// Config file
		getConfig().options().copyDefaults(true);
		// copyDefaults followed by saveConfig writes any missing default keys to the config file,
		// so the later getString and getBoolean calls find values.
		saveConfig();

		// Database
		if (getConfig().getBoolean("storage.mysqlStorage.enable")) {
			// dataBase is created only under this flag and otherwise stays null.
			dataBase = new DataBaseManager(getConfig().getString("storage.mysqlStorage.host"),
					getConfig().getInt("storage.mysqlStorage.port"),
					getConfig().getString("storage.mysqlStorage.database"),
					getConfig().getString("storage.mysqlStorage.user"),
					getConfig().getString("storage.mysqlStorage.password"));
			dataBase.connect();
		}

	}

	@Override
	public void onDisable() {
		log("§a--------------------");
		log("§7Interface moderation: §cOFF");
		log("§7AdminModeration: §cOFF");
		log("§a--------------------");
		// Only players online at shutdown have their statistics reset.
		if (getConfig().getBoolean("resetPlayerStatsWhenServerIsReeboot")) {
			resetStats();
		}
		// disconnect relies on the DataBaseManager that onEnable created under this same flag.
		if (getConfig().getBoolean("storage.mysqlStorage.enable")) {
			dataBase.disconnect();
		}
	}

	private void resetStats() {
		for (Player players : Bukkit.getOnlinePlayers()) {
			// Sets BANNER_CLEANED and BEACON_INTERACTION to zero for each online player.
			players.setStatistic(Statistic.BANNER_CLEANED, 0);
			players.setStatistic(Statistic.BEACON_INTERACTION, 0);
		}
	}

	public static AdminModeration getInstance() {
		return instance;
	}

	public static void log(String msg) {
		Bukkit.getConsoleSender().sendMessage(msg);
	}

	public String getPrefix() {
		return getConfig().getString("manager.prefix");
	}

}
