// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
