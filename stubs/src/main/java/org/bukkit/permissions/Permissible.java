// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.permissions;

public interface Permissible extends ServerOperator {

	boolean hasPermission(String name);
}
