/*
 * Handles /adminmod for players holding the permission named at config key permissions.adminmod.
 * "join interface" clears the inventory, gives a sword and an ice item, and switches to adventure
 * mode with flight. It also adds the player to staffInInterface and hides them from players
 * without the permission; "leave interface" undoes most of this. "freeze" toggles a target in the
 * freeze list and "verif" opens a VirtualMenuVerif and records the target. Both require the sender
 * to be in the interface and skip targets who hold the permission. No arguments, or a bare
 * subcommand word, shows the help text.
 */
package me.brilara.moderation.commands;

import java.util.ArrayList;
import java.util.List;

import me.brilara.moderation.AdminModeration;
import me.brilara.moderation.virtualmenus.verif.VirtualMenuVerif;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@SuppressWarnings("deprecation")
public class AdminModCommand implements CommandExecutor {

	private AdminModeration plugin;
	private FileConfiguration config;

	public AdminModCommand(AdminModeration plugin) {
		this.plugin = plugin;
		config = plugin.getConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Console senders get a log line; returning true stops Bukkit from printing the command's
		// usage text.
		if (!(sender instanceof Player)) {
			AdminModeration.log("The command is only usable in game.");
			return true;
		}
		Player player = (Player) sender;
		// The permission node is read from config on every call, so the same key gates both
		// senders and targets.
		if (player.hasPermission(config.getString("permissions.adminmod"))) {
			if (args.length == 0) {
				displayHelp(player);
				return true;
			}

			if (args.length == 1 && args[0].equalsIgnoreCase("join")) {
				displayHelp(player);
				return true;
			}

			if (args.length == 1 && args[0].equalsIgnoreCase("leave")) {
				displayHelp(player);
				return true;
			}

			// Only the join/leave interface forms are handled here; any other two-argument input
			// falls through to the freeze and verif checks below.
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("join")) {

					if (args[1].equalsIgnoreCase("interface")) {
						// The list check stops a second join from clearing the inventory again.
						if (!plugin.staffInInterface.contains(player)) {
							joinInterface(player);
							player.setAllowFlight(true);
							AdminModeration.getInstance().staffInInterface.add(player);
							// Only players online at this moment and lacking the permission are
							// hidden, so other staff still see the moderator.
							for (Player players : Bukkit.getOnlinePlayers()) {
								if (!players
										.hasPermission(config.getString("permissions.adminmod"))) {
									players.hidePlayer(player);
								}
							}
							return true;
						} else {
							player.sendMessage(plugin.getPrefix() + " §cYou are already in the moderation interface !");
							return true;
						}
					}
				} else if (args[0].equalsIgnoreCase("leave")) {
					if (args[1].equalsIgnoreCase("interface")) {
						if (AdminModeration.getInstance().staffInInterface.contains(player)) {
							// Clearing the inventory removes the interface items given by
							// joinInterface.
							player.getInventory().clear();
							player.setAllowFlight(false);
							AdminModeration.getInstance().staffInInterface.remove(player);
							player.sendMessage(plugin.getPrefix() + " §aYou have left the interface.");
							for (Player players : Bukkit.getOnlinePlayers()) {
								if (!players.hasPermission(config.getString("permissions.adminmod"))) {
									players.showPlayer(player);
								}
							}
							return true;
						} else {
							player.sendMessage(plugin.getPrefix() + " §cYou are not in the moderation interface !");
							return true;
						}
					}
				}
			}

			if (args.length == 1 && args[0].equalsIgnoreCase("freeze")) {
				displayHelp(player);
				return true;
			}
			// Freeze is a toggle: an already frozen target is removed, otherwise added. Targets
			// with the admin permission are ignored without a reply.
			if (args.length == 2 && args[0].equalsIgnoreCase("freeze")) {
				if (!AdminModeration.getInstance().staffInInterface.contains(player)) {
					player.sendMessage(AdminModeration.getInstance().getPrefix() + " §cYou are not in the moderation interface !");
					return true;
				}
				Player target = Bukkit.getPlayer(args[1]);
				if (target != null) {
					if (!target.hasPermission(plugin.getConfig().getString("permissions.adminmod"))) {
						if (AdminModeration.getInstance().freeze.contains(target)) {
							AdminModeration.getInstance().freeze.remove(target);
							player.sendMessage(plugin.getPrefix() + " §aYou have unfrozen §b" + target.getName() + " §a!");
							target.sendMessage("§aYou are no longer freeze you can re move !");
							return true;
						} else {
							// No return here, so control continues to the verif block below;
							// args[0] is "freeze", so that block does nothing and the method
							// returns true at the end.
							AdminModeration.getInstance().freeze.add(target);
							player.sendMessage(plugin.getPrefix() + " §aYou have frozen §b" + target.getName() + " §a!");
							target.sendMessage("§cYou have been freeze, you can not move anymore !");
						}

					}

				} else {
					player.sendMessage(plugin.getPrefix() + " "
							+ config.getString("playerIsNotOnline"));
				}

			}
			if (args.length == 1 && args[0].equalsIgnoreCase("verif")) {
				displayHelp(player);
				return true;
			}
			// Every two-argument command reaches this block. For example, /adminmod join x from a
			// sender outside the interface prints the not-in-interface message.
			if (args.length == 2) {
				if (AdminModeration.getInstance().staffInInterface.contains(player)) {
					if (args[0].equalsIgnoreCase("verif")) {
						Player target = Bukkit.getPlayer(args[1]);
						if (target != null) {
							if (!target.hasPermission(plugin.getConfig().getString("permissions.adminmod"))) {
								// A new menu object is built per call, and the target is added to
								// verif only after the menu is opened.
								VirtualMenuVerif menu = new VirtualMenuVerif();
								menu.openVerif(player, target);
								AdminModeration.getInstance().verif.add(target);
								return true;
							}
						} else {
							player.sendMessage(plugin.getPrefix() + " "
									+ config.getString("playerIsNotOnline"));
						}
					}
				} else {
					player.sendMessage(AdminModeration.getInstance().getPrefix() + " §cYou are not in the moderation interface !");
				}
			}
			// Unrecognised argument combinations end here with no reply.
			return true;
		} else {
			player.sendMessage(plugin.getPrefix() + " "
					+ config.getString("messages.playerHasNotPermission"));
			return true;
		}
	}

	/**
	 * Gives the sword in slot 1 and the ice item in slot 3. The sword's knockback level comes from
	 * interface.sword_knockback, and the true flag lets that level exceed the enchantment's normal
	 * maximum.
	 */
	private void joinInterface(Player player) {
		player.getInventory().clear();
		ItemStack item = new ItemStack(Material.WOOD_SWORD, 1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName("§6Velocity Sword");
		List<String> lore = new ArrayList<String>();
		lore.add("§dThis item allows:");
		lore.add("  §7-To propel the players who camp.");
		itemMeta.setLore(lore);
		itemMeta.addEnchant(Enchantment.KNOCKBACK, config.getInt("interface.sword_knockback"), true);
		item.setItemMeta(itemMeta);

		ItemStack item2 = new ItemStack(Material.ICE, 1);
		ItemMeta itemMeta2 = item2.getItemMeta();
		itemMeta2.setDisplayName("§bMr Freeze");
		List<String> lore2 = new ArrayList<String>();
		lore2.add("§dThis item allows:");
		lore2.add("  §7-Freeze a player via a Right-Clicking on");
		lore2.add("§7the desired player.");
		itemMeta2.setLore(lore2);
		item2.setItemMeta(itemMeta2);

		player.getInventory().setItem(1, item);
		player.getInventory().setItem(3, item2);

		player.sendMessage(plugin.getPrefix() + " §aYou are now in the moderation interface.");
		player.setGameMode(GameMode.ADVENTURE);

	}

	private void displayHelp(Player player) {
		player.sendMessage("§6----------- §7[§eAdminMod§7] §6-----------");
		player.sendMessage("§e/adminmod join interface §7>> §fTo join the interface of moderation");
		player.sendMessage("§e/adminmod leave interface §7>> §fTo leave the interface of moderation");
		player.sendMessage("§e/adminmod freeze <pseudo> §7>> §fFreezing a player online");
		player.sendMessage("§e/adminmod verif <pseudo> §7>> §fChecking a player");
	}

}
