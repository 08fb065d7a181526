// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.scheduler;

public interface BukkitTask {

	void cancel();
}
