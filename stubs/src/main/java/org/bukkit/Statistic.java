// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit;

/**
 * Bukkit's Statistic has far more constants.
 */
public enum Statistic {
	PLAYER_KILLS, DEATHS, BANNER_CLEANED, BEACON_INTERACTION
}
