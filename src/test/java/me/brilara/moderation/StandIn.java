package me.brilara.moderation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;

/**
 * The stand-in server (stubs/) with the plugin of target/classes loaded by its plugin.yml, played
 * console line by console line as a user types them.
 */
public class StandIn {

	public static final String PREFIX = "§7[§cAdminMod§7]";

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final StandInServer server;

	/** Enabled in folder; config, when not null, is written first as the plugin's config.yml. */
	public StandIn(Path folder, String config) throws Exception {
		if (config != null) {
			Path file = folder.resolve("plugins/AdminModeration/config.yml");
			Files.createDirectories(file.getParent());
			Files.write(file, config.getBytes(StandardCharsets.UTF_8));
		}
		server = new StandInServer(folder.toFile(), new PrintStream(out, true, "UTF-8"));
		server.load(new File("target/classes"));
	}

	/** Plays the lines, stops the server and returns all it printed. */
	public String run(String... lines) throws Exception {
		for (String line : lines) {
			server.line(line);
		}
		// Stopping first puts the disable output into the returned text.
		server.stop();
		String printed = out.toString("UTF-8");
		// A server line saying "cannot" or "could not" fails every run, whatever the test checks.
		assertFalse(printed.contains("[server] cannot") || printed.contains("[server] could not"), printed);
		return printed;
	}

	public static String run(Path folder, String... lines) throws Exception {
		return new StandIn(folder, null).run(lines);
	}

	/** Each of the lines was printed, whole. */
	public static void assertSaid(String printed, String... lines) {
		for (String line : lines) {
			// The newlines make only whole lines match; the last line matches only if the output
			// ends in a newline.
			assertTrue(("\n" + printed).contains("\n" + line + "\n"), line + " in:\n" + printed);
		}
	}

	public static int count(String printed, String text) {
		// Limit -1 keeps trailing empty parts: "a,b," split on "," gives 3 parts, so 2 matches.
		// Quote makes the text literal.
		return printed.split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}
}
