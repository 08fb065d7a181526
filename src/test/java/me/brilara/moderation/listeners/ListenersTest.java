/*
 * Checks chat relay, flood refusal and the drop guard. A second line within TimeFlood is refused
 * for a plain player but not for a permission holder. Interface items cannot be dropped, while
 * other items can.
 */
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
		// Only the skull taken from the verif menu after leaving the interface is dropped. The
		// slot 1 drop made in the interface is refused.
		String out = StandIn.run(folder, "join Alice op", "join Bob", "Alice /adminmod join interface", "Alice hold 1", "Alice drop",
				"Alice /adminmod verif Bob", "Alice /adminmod leave interface", "Alice click 4", "Alice hold 0", "Alice drop");
		assertSaid(out, "[Alice] takes SKULL_ITEM", "[Alice] drops SKULL_ITEM");
		assertEquals(1, count(out, "[Alice] drops"));
	}
}
