package me.brilara.moderation.reports;

import static me.brilara.moderation.StandIn.PREFIX;
import static me.brilara.moderation.StandIn.assertSaid;
import static me.brilara.moderation.StandIn.count;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import me.brilara.moderation.StandIn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReportTest {

	@Test
	void aReasonReportsEveryQueuedPlayerOnce(@TempDir Path folder) throws Exception {
		String out = StandIn.run(folder, "join Alice", "join Bob", "join Carl", "join Dave", "join Eve op",
				"Eve /adminmod join interface", "Alice /report", "Alice /report Alice", "Alice /report Nobody",
				"Alice /report Bob", "Dave /report Carl", "Alice click 4", "show Bob", "show Carl");
		assertSaid(out, "[Alice] §e/report <player> §7>> §fReport a player who cheats", "[Alice] " + PREFIX + " §cThis player is not online !",
				"  4: FEATHER x 1 \"§6Fly\"", "[Alice] §aYou have report §bBob §afor §eFly§a.", "[Alice] §aYou have report §bCarl §afor §eFly§a.",
				"[Eve] " + PREFIX + " §6Alice §7was report §cCarl §7for: §bFly§7.");
		assertEquals(1, count(out, "[Alice] opens \"Report\""));
		assertEquals(2, count(out, "BANNER_CLEANED=1"));
	}
}
