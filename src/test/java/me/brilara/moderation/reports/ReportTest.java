/*
 * Queues Bob and Carl once for each of report menu slots 0 to 6 and expects every reason to name
 * both. Staff in the interface must hear of it, usage and offline errors must come back, and each
 * player must end with BANNER_CLEANED at 7.
 */
package me.brilara.moderation.reports;

import static me.brilara.moderation.StandIn.PREFIX;
import static me.brilara.moderation.StandIn.assertSaid;
import static me.brilara.moderation.StandIn.count;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.brilara.moderation.StandIn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReportTest {

	@Test
	void aReasonReportsEveryQueuedPlayerOnce(@TempDir Path folder) throws Exception {
		List<String> lines = new ArrayList<String>(Arrays.asList("join Alice", "join Bob", "join Carl", "join Dave", "join Eve op",
				"Eve /adminmod join interface", "Alice /report", "Alice /report Alice", "Alice /report Nobody"));
		for (int slot = 0; slot < 7; slot++) {
			// Dave's report of Carl goes into the same shared queue that Alice's open menu
			// empties, so her one click reports both players.
			lines.addAll(Arrays.asList("Alice /report Bob", "Dave /report Carl", "Alice click " + slot));
		}
		lines.addAll(Arrays.asList("show Bob", "show Carl"));
		String out = StandIn.run(folder, lines.toArray(new String[0]));
		assertSaid(out, "[Alice] §e/report <player> §7>> §fReport a player who cheats", "[Alice] " + PREFIX + " §cThis player is not online !",
				"  4: FEATHER x 1 \"§6Fly\"", "[Eve] " + PREFIX + " §6Alice §7was report §cCarl §7for: §bFly§7.");
		for (String reason : new String[] {"Anti-Velocity", "ForceField", "Auto-Clicker", "Kill-Aura", "Fly", "SpeedHack", "Camping"}) {
			assertSaid(out, "[Alice] §aYou have report §bBob §afor §e" + reason + "§a.", "[Alice] §aYou have report §bCarl §afor §e" + reason + "§a.");
		}
		assertEquals(7, count(out, "[Alice] opens \"Report\""));
		assertEquals(2, count(out, "BANNER_CLEANED=7"));
	}
}
