// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.inventory;

public interface Inventory {

	void setItem(int index, ItemStack item);

	String getName();

	void clear();
}
