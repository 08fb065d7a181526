// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.entity;

import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {

	void setStatistic(Statistic statistic, int newValue);

	int getStatistic(Statistic statistic);

	void setAllowFlight(boolean flight);

	/** This player no longer sees the one given. */
	void hidePlayer(Player player);

	void showPlayer(Player player);
}
