// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit;

/**
 * Bukkit's Material has far more constants.
 */
public enum Material {
	AIR, APPLE, BARRIER, CHAINMAIL_CHESTPLATE, EMERALD_BLOCK, FEATHER, FISHING_ROD, GOLD_BOOTS, ICE, IRON_SWORD,
	LAPIS_BLOCK, REDSTONE_BLOCK, SKULL_ITEM, STICK, WOOD_SWORD
}
