// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private Meta meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		// The damage argument is dropped, whereas Bukkit keeps it as the stack's durability.
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		// Returns the stored meta object itself, so edits to it show without setItemMeta, whereas
		// Bukkit hands out a copy.
		return meta != null ? meta : new Meta();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = (Meta) itemMeta;
		return true;
	}

	/** MATERIAL x COUNT "DISPLAY NAME" | LORE LINE ... +ENCHANTMENT LEVEL, as the stand-in server prints it. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(type + " x " + amount);
		if (meta != null) {
			if (meta.name != null) {
				text.append(" \"").append(meta.name).append('"');
			}
			for (String line : meta.lore) {
				text.append(" | ").append(line);
			}
			for (Map.Entry<Enchantment, Integer> enchant : meta.enchants.entrySet()) {
				text.append(" +").append(enchant.getKey().getName()).append(' ').append(enchant.getValue());
			}
		}
		return text.toString();
	}

	private static class Meta implements SkullMeta {

		private String name;
		private List<String> lore = new ArrayList<String>();
		private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

		@Override
		public void setDisplayName(String name) {
			this.name = name;
		}

		@Override
		public void setLore(List<String> lore) {
			this.lore = lore == null ? new ArrayList<String>() : new ArrayList<String>(lore);
		}

		@Override
		public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
			enchants.put(enchantment, level);
			return true;
		}

		@Override
		public boolean setOwner(String owner) {
			return true;
		}
	}
}
