/*
 * Plays the interface gadgets and the verif menu buttons: the ice freezes on right click, and
 * slots 12, 13, 14 and 26 warn, teleport, sanction and close. Reports show up in BANNER_CLEANED
 * and warnings in BEACON_INTERACTION. The bob helper builds the opening that queues Bob's reports
 * and warnings before a first sanction click.
 */
package me.brilara.moderation.gadgets;

import static me.brilara.moderation.StandIn.PREFIX;
import static me.brilara.moderation.StandIn.assertSaid;
import static me.brilara.moderation.StandIn.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.brilara.moderation.StandIn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GadgetsTest {

	@TempDir
	Path folder;

	@Test
	void mrFreezeTogglesForPermissionHoldersHoldingTheIce() throws Exception {
		// Only Alice, an op holding slot 3's ice, toggles Bob. Her empty-handed click and Carl's
		// click with the ice do nothing, so Bob hears of just one freeze.
		String out = StandIn.run(folder, "join Alice op", "join Bob", "join Carl adminmoderation.adminmod",
				"Alice /adminmod join interface", "Carl /adminmod join interface", "Alice rightclick Bob",
				"Carl hold 3", "Carl rightclick Bob", "Alice hold 3", "Alice rightclick Bob", "Alice rightclick Bob");
		assertSaid(out, "[Alice] " + PREFIX + " §aYou have frozen §bBob §a!", "[Alice] " + PREFIX + " §aYou have unfrozen §bBob §a!");
		assertEquals(1, count(out, "[Bob] §cYou have been freeze"));
		assertFalse(out.contains("[Carl] " + PREFIX + " §aYou have"));
	}

	@Test
	void warnCountsUpToThreeThenRefuses() throws Exception {
		String out = StandIn.run(folder, "join Alice op", "join Bob", "Alice /adminmod join interface",
				"Alice /adminmod verif Bob", "Alice click 12", "Alice /adminmod verif Bob", "Alice click 12",
				"Alice /adminmod verif Bob", "Alice click 12", "Alice /adminmod verif Bob", "Alice click 12", "show Bob");
		// The count's colour goes §e, §6, §c for 1, 2 and 3, and the fourth click leaves
		// BEACON_INTERACTION at 3.
		assertSaid(out, "[Alice] " + PREFIX + " §eBob §7is now with §e1 §7warnings !", "[Alice] " + PREFIX + " §eBob §7is now with §62 §7warnings !",
				"[Alice] " + PREFIX + " §eBob §7is now with §c3 §7warnings !", "  statistics: PLAYER_KILLS=0 DEATHS=0 BANNER_CLEANED=0 BEACON_INTERACTION=3");
		assertEquals(2, count(out, "[Alice] " + PREFIX + " §6Bob §7at too many warnings !"));
	}

	@Test
	void teleportTakesTheStaffMemberToThePlayer() throws Exception {
		// Verif alone does not teleport, and nothing closes Carl's menu, so both stay checked. One
		// click on slot 13 then moves Alice to Carl and then to Bob, ending at 5 6 7.
		String out = StandIn.run(folder, "join Alice op", "join Bob", "Bob move 5 6 7", "Alice /adminmod join interface",
				"join Carl", "Alice /adminmod verif Carl", "Alice /adminmod verif Bob", "Alice click 13", "show Alice");
		assertSaid(out, "[Alice] " + PREFIX + " §aYou teleport to §bCarl §a!", "[Alice] " + PREFIX + " §aYou teleport to §bBob §a!",
				"Alice op=true gamemode=ADVENTURE flight=true at 5 6 7 hand=AIR");
	}

	@Test
	void closeShutsTheMenuAndLetsGoOfTheCheckedPlayers() throws Exception {
		// Closing Bob's menu clears the checked list, so the teleport goes to Carl alone, and the
		// barrier stays in the menu.
		String out = StandIn.run(folder, "join Alice op", "join Bob", "join Carl", "Alice /adminmod join interface",
				"Alice /adminmod verif Bob", "Alice click 26", "Alice /adminmod verif Carl", "Alice click 13");
		assertSaid(out, "[Alice] closes \"Verif > Bob\"", "[Alice] " + PREFIX + " §aYou teleport to §bCarl §a!");
		assertFalse(out.contains("teleport to §bBob") || out.contains("takes BARRIER"));
	}

	@Test
	void sanctionNeedsFiveReportsAndThreeWarningsThenKicks() throws Exception {
		// The only refusal is Bob's opening click at four reports. Bob then gets a fifth report,
		// and Dave gets five rounds of report, warn and close. After that, one sanction click with
		// both checked kicks both.
		List<String> lines = bob(4, 3);
		lines.addAll(Arrays.asList("join Dave", "Carl /report Bob", "Carl click 0"));
		for (int i = 0; i < 5; i++) {
			lines.addAll(Arrays.asList("Carl /report Dave", "Carl click 0", "Alice /adminmod verif Dave", "Alice click 12", "Alice click 26"));
		}
		lines.addAll(Arrays.asList("Alice /adminmod verif Bob", "Alice /adminmod verif Dave", "Alice click 14"));
		String out = StandIn.run(folder, lines.toArray(new String[0]));
		assertEquals(1, count(out, "[Alice] " + PREFIX + " §cThis player hasn't got enough warn and reports to be banned !"));
		assertSaid(out, "[server] Bob was kicked: Cheating", "[Carl] §eBob §7was kicked for cheating.", "[server] Dave was kicked: Cheating");
	}

	@Test
	void sanctionBansWhenBansanctionIsOn() throws Exception {
		// Five reports but two warnings refuse the first click. A third warning lets the ban
		// through, and Bob's rejoin is refused.
		List<String> lines = bob(5, 2);
		lines.addAll(Arrays.asList("Alice /adminmod verif Bob", "Alice click 12", "Alice /adminmod verif Bob", "Alice click 14", "join Bob"));
		String out = new StandIn(folder, "bansanction: true\n").run(lines.toArray(new String[0]));
		assertEquals(1, count(out, "[Alice] " + PREFIX + " §cThis player hasn't got enough warn and reports to be banned !"));
		assertSaid(out, "[server] Bob was banned: Cheating", "[server] Bob is banned");
		assertFalse(out.contains("kicked"));
	}

	/** Bob reported by Carl and warned by Alice, then a first click on sanction. */
	private static List<String> bob(int reports, int warnings) {
		List<String> lines = new ArrayList<String>(Arrays.asList("join Alice op", "join Bob", "join Carl", "Alice /adminmod join interface"));
		for (int i = 0; i < reports; i++) {
			lines.addAll(Arrays.asList("Carl /report Bob", "Carl click 0"));
		}
		for (int i = 0; i < warnings; i++) {
			lines.addAll(Arrays.asList("Alice /adminmod verif Bob", "Alice click 12"));
		}
		// The click on slot 26 clears the checked list, so each caller starts with nobody in
		// verif.
		lines.addAll(Arrays.asList("Alice /adminmod verif Bob", "Alice click 14", "Alice click 26"));
		return lines;
	}
}
