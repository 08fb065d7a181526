// Stand-in for the Bukkit API, not Bukkit itself: only what AdminModeration calls (README).
package org.bukkit.command;

/** A command declared in a plugin's plugin.yml, run by the executor the plugin sets. */
public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit, there is no permission test and no usage message on false.
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
