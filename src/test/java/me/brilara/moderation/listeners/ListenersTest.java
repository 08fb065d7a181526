package me.brilara.moderation.listeners;

import static me.brilara.moderation.StandIn.assertSaid;
import static me.brilara.moderation.StandIn.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import me.brilara.moderation.StandIn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ListenersTest {

	@TempDir
	Path folder;

	@Test
	void chatIsRelayedAndFloodRefusedForPlayersButNotStaff() throws Exception {
		String out = new StandIn(folder, "TimeFlood: 5\n").run("join Alice", "join Carl adminmoderation.adminmod",
				"Alice chat hello", "Alice chat hello again", "Carl chat one", "Carl chat two");
		assertSaid(out, "[Carl] Alice: §fhello", "[Alice] §7[§cAntiFlood§7] §cTake a pause between two sentences !",
				"[Alice] Carl: §fone", "[Alice] Carl: §ftwo");
		assertFalse(out.contains("hello again") || out.contains("<"));
		assertEquals(1, count(out, "AntiFlood"));
	}

	@Test
	void interfaceItemsCannotBeDroppedButOthersCan() throws Exception {
		String out = StandIn.run(folder, "join Alice op", "join Bob", "join Carl", "Alice /adminmod join interface",
				"Alice hold 1", "Alice drop", "Bob /report Alice", "Carl /report Alice", "Carl click 0", "Bob click 4", "Bob drop");
		assertSaid(out, "[Bob] takes FEATHER", "[Bob] drops FEATHER");
		assertFalse(out.contains("[Alice] drops"));
	}
}
