/*
 * Drives /adminmod, /staffchat and /mute through scripted StandIn sessions, each test on a fresh
 * temporary folder. It checks what each player and the console were told and the player state that
 * show prints. Players join as op, with adminmoderation.adminmod, or with neither. Interface
 * commands are often tried first outside the interface so that the refusal is seen too.
 */
package me.brilara.moderation.commands;

import static me.brilara.moderation.StandIn.PREFIX;
import static me.brilara.moderation.StandIn.assertSaid;
import static me.brilara.moderation.StandIn.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import me.brilara.moderation.StandIn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {

	@TempDir
	Path folder;

	@Test
	void adminmodHelpsPermissionHoldersOnly() throws Exception {
		// Bob holds no permission, so he gets the refusal and none of the help lines.
		String out = StandIn.run(folder, "join Alice adminmoderation.adminmod", "join Bob", "Alice /adminmod join", "Bob /adminmod");
		assertSaid(out, "[Alice] §e/adminmod verif <pseudo> §7>> §fChecking a player",
				"[Bob] " + PREFIX + " §cYou do not have permission to do this !");
		assertFalse(out.contains("[Bob] §e/adminmod"));
	}

	@Test
	void joiningTheInterfaceEquipsAndHidesTheStaffMember() throws Exception {
		String out = StandIn.run(folder, "join Alice op", "join Bob", "join Carl adminmoderation.adminmod",
				"Alice /adminmod join interface", "show Alice", "Alice /adminmod join interface");
		// Joining leaves Alice in adventure mode with flight and fills slots 1 and 3. Only Bob,
		// who has neither op nor the permission, is listed as unable to see her.
		assertSaid(out, "Alice op=true gamemode=ADVENTURE flight=true at 0 0 0 hand=AIR",
				"  1: WOOD_SWORD x 1 \"§6Velocity Sword\" | §dThis item allows: |   §7-To propel the players who camp. +KNOCKBACK 5",
				"  3: ICE x 1 \"§bMr Freeze\" | §dThis item allows: |   §7-Freeze a player via a Right-Clicking on | §7the desired player.",
				"  hidden from: Bob", "[Alice] " + PREFIX + " §cYou are already in the moderation interface !");
	}

	@Test
	void leavingTheInterfaceEmptiesTheInventoryAndShowsTheStaffMember() throws Exception {
		String out = StandIn.run(folder, "join Alice op", "join Bob", "Alice /adminmod leave interface",
				"Alice /adminmod join interface", "Alice /adminmod leave interface", "show Alice");
		// After leaving, flight is off and nobody is hidden from Alice, yet her game mode stays
		// ADVENTURE.
		assertSaid(out, "[Alice] " + PREFIX + " §cYou are not in the moderation interface !",
				"[Alice] " + PREFIX + " §aYou have left the interface.",
				"Alice op=true gamemode=ADVENTURE flight=false at 0 0 0 hand=AIR\n  hidden from: -");
	}

	@Test
	void freezeTogglesAndStopsOnlyTheFrozenPlayer() throws Exception {
		// The first freeze is refused outside the interface and Nobody is not online. The next
		// freeze stops only Bob's first move. The last toggles him free, so he ends at 7 8 9,
		// while Carl moves at will.
		String out = StandIn.run(folder, "join Alice op", "join Bob", "join Carl", "Alice /adminmod freeze Bob",
				"Alice /adminmod join interface", "Alice /adminmod freeze Nobody", "Alice /adminmod freeze Bob",
				"Bob move 1 2 3", "Carl move 4 5 6", "Alice /adminmod freeze Bob", "Bob move 7 8 9", "show Bob", "show Carl");
		assertSaid(out, "[Alice] " + PREFIX + " §cYou are not in the moderation interface !",
				"[Alice] " + PREFIX + " §cThis player is not online !", "[Bob] §cYou have been freeze, you can not move anymore !",
				"[Bob] cannot move", "[Alice] " + PREFIX + " §aYou have unfrozen §bBob §a!",
				"Bob op=false gamemode=SURVIVAL flight=false at 7 8 9 hand=AIR", "Carl op=false gamemode=SURVIVAL flight=false at 4 5 6 hand=AIR");
		assertEquals(1, count(out, "cannot move"));
		assertEquals(1, count(out, "You have frozen"));
	}

	@Test
	void verifShowsThePlayerAndTheButtons() throws Exception {
		String out = StandIn.run(folder, "join Alice op", "join Bob", "Alice /adminmod join interface", "Alice /adminmod verif Bob");
		// Slot 4 holds the description, slots 12 to 14 the warn, teleport and sanction buttons,
		// and slot 26 the close barrier.
		assertSaid(out, "[Alice] opens \"Verif > Bob\"",
				"  4: SKULL_ITEM x 1 \"§6§nDescription:\" | §7Name: §aBob | §7Kills: §c0 | §7Deaths: §b0 | §7Reports: §c0 | §7Warning: §e0",
				"  12: LAPIS_BLOCK x 1 \"§9Warn this player\" | §7Add a warning to §6Bob",
				"  13: EMERALD_BLOCK x 1 \"§aTeleport this player\" | §7Teleport §bBob §7to you",
				"  14: REDSTONE_BLOCK x 1 \"§c✗ Sanction this player ✗\" | §7Sanction §aBob §7for §cCheat",
				"  26: BARRIER x 1 \"§cClose\"");
	}

	@Test
	void staffChatReachesStaffOnly() throws Exception {
		// Carl has neither op nor the permission yet can still send. Only Alice and Bob receive
		// the message.
		String out = StandIn.run(folder, "join Alice op", "join Bob adminmoderation.adminmod", "join Carl", "Carl /staffchat hello staff");
		String line = " §7[§dStaffChat§7] Carl:§f hello staff";
		assertSaid(out, "[Alice]" + line, "[Bob]" + line);
		assertFalse(out.contains("[Carl]" + line));
	}

	@Test
	void muteRefusesChatForItsHoursCountedAgainFromAJoin() throws Exception {
		// Bob waits 1000 before quitting and rejoining. The waits of 71999 and then 1 after the
		// rejoin sit either side of the mute's end, which shows the hour is counted from the join.
		String out = StandIn.run(folder, "join Alice op", "join Bob", "join Carl", "Alice /adminmod join interface",
				"Alice /mute x Bob", "Alice /mute 25 Bob", "Alice /mute 1 Bob", "Bob chat hi", "wait 1000", "quit Bob", "join Bob", "Alice /mute 2 Carl",
				"wait 71999", "Bob chat still here", "wait 1", "Bob chat back");
		assertSaid(out, "[Alice] §cInvalid time value !", "[Alice] §cThe value must be between 0 and 24 hours.",
				"[Alice] §aBob §ais now silent.", "[Bob] §aYou are no longer silent. You can talk again.", "[Alice] Bob: §fback");
		// The two refusals are for 'hi' and 'still here'.
		assertEquals(2, count(out, "[Bob] §cYou are muted, you can not talk !"));
		assertFalse(out.contains("§fhi") || out.contains("§fstill here"));
	}
}
