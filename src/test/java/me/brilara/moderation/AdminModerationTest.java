/*
 * Runs a whole enable and disable cycle with resetPlayerStatsWhenServerIsReeboot on. It checks the
 * console status lines and that four commands refuse the console. Bob's one report raises
 * BANNER_CLEANED to 1, and shutdown resets it to 0. The written config.yml must equal the bundled
 * defaults with only that key changed.
 */
package me.brilara.moderation;

import static me.brilara.moderation.StandIn.assertSaid;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class AdminModerationTest {

	@Test
	void enableWritesTheConfigAndDisableResetsStatistics(@TempDir Path folder) throws Exception {
		String out = new StandIn(folder, "resetPlayerStatsWhenServerIsReeboot: true\n").run("join Alice", "join Bob",
				"Alice /report Bob", "Alice click 0", "show Bob",
				"console adminmod", "console report", "console staffchat", "console mute");
		assertSaid(out, "[console] §7AdminModeration: §aOK", "[console] §7AdminModeration: §cOFF",
				"  statistics: PLAYER_KILLS=0 DEATHS=0 BANNER_CLEANED=1 BEACON_INTERACTION=0");
		assertEquals(4, StandIn.count(out, "[console] The command is only usable in game."));
		// This is read after run has stopped the server, so it sees the value after the reset.
		assertEquals(0, Bukkit.getPlayer("Bob").getStatistic(Statistic.BANNER_CLEANED));

		Map<String, Object> expected;
		try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
			expected = new Yaml().load(defaults);
		}
		expected.put("resetPlayerStatsWhenServerIsReeboot", true);
		try (InputStream written = Files.newInputStream(folder.resolve("plugins/AdminModeration/config.yml"))) {
			assertEquals(expected, new Yaml().load(written));
		}
	}
}
