/*
 * Handles /mute <hours> <player> for senders in the moderation interface. Muted players are held
 * in a static list, and each one gets a scheduled task in a static map that removes them from the
 * list after the given hours. Muting an already muted player cancels the old task and restarts the
 * timer with the new duration. Hours must parse as an integer from 1 to mute.maxtime inclusive.
 */
package me.brilara.moderation.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.brilara.moderation.AdminModeration;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class MutedCommand implements CommandExecutor {

	public AdminModeration plugin;
	/**
	 * Static and overwritten by each constructor call, so the static helpers can read config
	 * without an instance.
	 */
	public static FileConfiguration config;

	/**
	 * At most one pending unmute task per player; a re-mute replaces the entry after cancelling
	 * the old task.
	 */
	static Map<Player, BukkitTask> task = new HashMap<Player, BukkitTask>();
	public static List<Player> playerMute = new ArrayList<Player>();
	/**
	 * The last duration scheduled for any player; the local variables in onCommand shadow it.
	 */
	public static int hours;

	public MutedCommand(AdminModeration adminModeration) {
		this.plugin = adminModeration;
		config = adminModeration.getConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			AdminModeration.log("The command is only usable in game.");
			return true;
		}
		Player player = (Player) sender;
		// Senders outside the interface get no reply at all.
		if (AdminModeration.getInstance().staffInInterface.contains(player)) {
			if (args.length == 0) {
				player.sendMessage("§cUse: /mute <time> <player>");
				return true;
			} else if (args.length == 1) {
				int hours = -1;
				try {
					hours = Integer.parseInt(args[0]);
				} catch (Exception e) {
					player.sendMessage("§cInvalid time value !");
					return true;
				}
				// 0 and negatives are rejected, so accepted values run from 1 to mute.maxtime,
				// e.g. with a maximum of 24, "24" passes and "25" fails.
				if (hours <= 0 || hours > config.getInt("mute.maxtime")) {
					player.sendMessage("§cThe value must be between 0 and "
							+ config.getInt("mute.maxtime") + " hours.");
					return true;
				}
				player.sendMessage("§cUse: /mute <time> <player>");
			}
			if (args.length == 2) {
				Player target = Bukkit.getPlayer(args[1]);
				int hours = -1;
				try {
					hours = Integer.parseInt(args[0]);
				} catch (Exception e) {
					player.sendMessage("§cInvalid time value !");
					return true;
				}
				if (hours <= 0 || hours > config.getInt("mute.maxtime")) {
					player.sendMessage("§cThe value must be between 0 and "
							+ config.getInt("mute.maxtime") + " hours.");
					return true;
				}
				if (target != null) {
					// Targeting yourself does nothing.
					if (target != player) {
						mutePlayer(target, player, hours);
						return true;
					}
				} else {
					player.sendMessage(AdminModeration.getInstance().getPrefix() + " "
							+ config.getString("playerIsNotOnline"));
				}
			}
		}

		return true;
	}

	/**
	 * The delay is computed as a long because of 20L, so it cannot overflow int. For example, 2
	 * hours gives 20*60*60*2 = 144000 ticks.
	 */
	public static void runOfMutedTask(final Player target, int hours) {
		if (task.get(target) != null) {
			task.get(target).cancel();
		}
		MutedCommand.hours = hours;
		// Delay in ticks: 20 ticks per second
		task.put(target, Bukkit.getScheduler().runTaskLater(AdminModeration.getInstance(),
				new Runnable() {
					@Override
					public void run() {
						playerMute.remove(target);
						target.sendMessage("§aYou are no longer silent. You can talk again.");
					}
				}, 20L * 60 * 60 * hours));
	}

	/**
	 * An already muted target is not added again; the timer just restarts from now with the new
	 * hours.
	 */
	public static void mutePlayer(Player target, Player player, int hours) {
		if (playerMute.contains(target)) {
			player.sendMessage("§aThis player is already silent, time change to §e"
					+ hours + " §ahours.");
			runOfMutedTask(target, hours);
			return;
		}
		player.sendMessage("§a" + target.getName() + " "
				+ config.getString("messages.youHaveMutedPlayer"));
		playerMute.add(target);
		runOfMutedTask(target, hours);
	}

	/**
	 * Reschedules only players already muted; for anyone else it does nothing.
	 */
	public static void mutePlayer(Player target, int hours) {
		if (playerMute.contains(target)) {
			runOfMutedTask(target, hours);
		}
	}

}
