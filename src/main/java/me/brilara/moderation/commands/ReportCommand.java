/*
 * Handles /report <player>: it opens a one-row inventory titled by displayName, holding seven
 * named reason items in slots 0 to 6, and appends the target to the plugin's shared report list.
 * An offline target gets the playerIsNotOnline message, and reporting yourself or giving more than
 * one argument does nothing.
 */
package me.brilara.moderation.commands;

import java.util.Arrays;

import me.brilara.moderation.AdminModeration;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReportCommand implements CommandExecutor {

	public AdminModeration plugin;
	public FileConfiguration config;

	public ReportCommand(AdminModeration plugin) {
		this.plugin = plugin;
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
		if (args.length == 1) {
			Player target = Bukkit.getPlayer(args[0]);
			if (target != null) {
				// Reporting yourself returns silently without opening the menu.
				if (target != player) {
					openInventory(player);
					// The list allows duplicates, so repeated reports add the target again.
					AdminModeration.getInstance().report.add(target);
					return true;
				}
			} else {
				player.sendMessage(plugin.getPrefix() + " "
						+ config.getString("playerIsNotOnline"));
			}
		}
		return true;
	}

	public static String displayName = "Report";

	@SuppressWarnings("deprecation")
	private void openInventory(Player player) {
		// A null holder and size 9 give a single-row inventory with this title.
		Inventory inventory = Bukkit.createInventory(null, 9, displayName);
		addItem("§6Anti-Velocity", null, 1, (short) 0, Material.FISHING_ROD,
				inventory, 0);
		addItem("§6ForceField", null, 1, (short) 0, Material.IRON_SWORD,
				inventory, 1);
		addItem("§6Auto-Clicker", null, 1, (short) 0, Material.APPLE, inventory,
				2);
		addItem("§6Kill-Aura", null, 1, (short) 0, Material.STICK, inventory, 3);
		addItem("§6Fly", null, 1, (short) 0, Material.FEATHER, inventory, 4);
		addItem("§6SpeedHack", null, 1, (short) 0, Material.GOLD_BOOTS,
				inventory, 5);
		addItem("§6Camping", null, 1, (short) 0, Material.CHAINMAIL_CHESTPLATE,
				inventory, 6);
		player.openInventory(inventory);
	}

	private void displayHelp(Player player) {
		player.sendMessage("§6----------- §7[§eReport§7] §6-----------");
		player.sendMessage("§e/report <player> §7>> §fReport a player who cheats");
	}

	/**
	 * Builds one item with the given amount and data value, sets its display name, and sets lore
	 * only when lore is non-null. It then places the item in the given slot, replacing whatever
	 * was there.
	 */
	@SuppressWarnings("deprecation")
	private void addItem(String name, String[] lore, int count, short data,
			Material mat, Inventory inventory, int slot) {
		ItemStack item = new ItemStack(mat, count, data);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(name);
		if (lore != null) {
			itemMeta.setLore(Arrays.asList(lore));
		}
		item.setItemMeta(itemMeta);
		inventory.setItem(slot, item);
	}

}
