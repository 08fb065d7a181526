// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.event.inventory;

public enum InventoryAction {
	NOTHING, PICKUP_ALL
}
