/*
 * Checks the MySQL link against a live server. One test counts the adminmod user's connections
 * through a separate watcher, while the plugin is enabled and again after it stops. The other
 * points the plugin at a port where nothing listens and expects a console error while commands and
 * shutdown still work.
 */
package me.brilara.moderation.database;

import static me.brilara.moderation.StandIn.assertSaid;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import me.brilara.moderation.StandIn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Needs the MariaDB server that .ci/run starts, with the database and user below. */
class DataBaseManagerTest {

	private static final String STORAGE = "storage:\n  mysqlStorage:\n    enable: true\n    host: localhost\n    port: %d\n"
			+ "    database: adminmoderation\n    user: adminmod\n    password: adminmod-test\n";

	@TempDir
	Path folder;

	@Test
	void connectsOnEnableAndDisconnectsOnDisable() throws Exception {
		try (Connection watcher = DriverManager.getConnection("jdbc:mysql://localhost:3306/adminmoderation", "adminmod", "adminmod-test")) {
			StandIn standIn = new StandIn(folder, String.format(STORAGE, 3306));
			// The StandIn constructor already enabled the plugin, so its connection is up before
			// run.
			assertEquals(1, connections(watcher));
			standIn.run();
			// A closed connection can linger in the process list, so the count is polled up to 50
			// times, 100 ms apart, for about five seconds.
			for (int i = 0; i < 50 && connections(watcher) > 0; i++) {
				Thread.sleep(100);
			}
			assertEquals(0, connections(watcher));
		}
	}

	@Test
	void aServerThatCannotBeReachedIsToldOnTheConsole() throws Exception {
		int port;
		// Port 0 makes the system pick a free port. That port is closed again at once, so nothing
		// listens there.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		String out = new StandIn(folder, String.format(STORAGE, port)).run("join Alice op", "Alice /adminmod");
		assertTrue(out.contains("[console] §7MySQL: §cunable to connect to jdbc:mysql://localhost:" + port + "/adminmoderation"), out);
		assertSaid(out, "[Alice] §e/adminmod verif <pseudo> §7>> §fChecking a player", "[console] §7AdminModeration: §cOFF");
	}

	/** The plugin's connections, as the server lists them. */
	private static int connections(Connection watcher) throws Exception {
		try (PreparedStatement statement = watcher.prepareStatement(
				"SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE USER = ? AND ID <> CONNECTION_ID()")) {
			statement.setString(1, "adminmod");
			try (ResultSet result = statement.executeQuery()) {
				result.next();
				return result.getInt(1);
			}
		}
	}
}
