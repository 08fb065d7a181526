/*
 * Handles /staffchat <message>: it joins the arguments with single spaces and sends the result to
 * every online player who is op or holds the permissions.adminmod permission. The line is prefixed
 * with staffChatPrefix and the sender's name. Only receivers are filtered; any in-game player can
 * send.
 */
package me.brilara.moderation.commands;

import me.brilara.moderation.AdminModeration;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class StaffChatCommand implements CommandExecutor {

	public AdminModeration plugin;
	public FileConfiguration config;

	public StaffChatCommand(AdminModeration adminModeration) {
		this.plugin = adminModeration;
		this.config = plugin.getConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			AdminModeration.log("The command is only usable in game.");
			return true;
		}
		Player player = (Player) sender;
		if (args.length == 0) {
			displayHelp(player);
			return true;
		}
		if (args.length >= 1) {
			// The space is added only between words, e.g. args ["hi", "team"] becomes "hi team".
			StringBuilder broadcast = new StringBuilder("");
			for (String morceau : args) {
				if (broadcast.length() > 0) {
					broadcast.append(" ");
				}
				broadcast.append(morceau);
			}
			for (Player players : Bukkit.getOnlinePlayers()) {
				// The sender sees their own message only if they are op or hold the permission.
				if (players.isOp()
						|| players.hasPermission(config
								.getString("permissions.adminmod"))) {
					players.sendMessage(config.getString("staffChatPrefix")
							+ " " + player.getName() + ":§f " + broadcast);
				}
			}
			return true;
		}
		return true;
	}

	private void displayHelp(Player player) {
		player.sendMessage("§cUse: /staffchat <message>");
	}
}
