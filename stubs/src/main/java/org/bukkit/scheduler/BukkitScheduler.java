// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/** Runs the task after delay ticks, 20 a second. */
	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
}
