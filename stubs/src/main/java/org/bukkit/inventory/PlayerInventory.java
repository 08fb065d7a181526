// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
}
