/*
 * Builds a MySQL JDBC URL from host, port and database and keeps one Connection to it from connect
 * to disconnect. Neither method throws: each reports the outcome, or the SQLException message, on
 * the plugin console through AdminModeration.log.
 */
package me.brilara.moderation.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import me.brilara.moderation.AdminModeration;

/**
 * Connection to the MySQL server set in storage.mysqlStorage. A server that can not be reached is
 * told on the console.
 */
public class DataBaseManager {

	private String url;
	private String user;
	private String password;
	private Connection connection;

	public DataBaseManager(String host, int port, String database, String user, String password) {
		this.url = "jdbc:mysql://" + host + ":" + port + "/" + database;
		this.user = user;
		this.password = password;
	}

	public void connect() {
		try {
			// A failed attempt leaves connection as it was, null on a first call, so a later
			// disconnect returns at once.
			connection = DriverManager.getConnection(url, user, password);
			AdminModeration.log("§7MySQL: §aconnected to " + url);
		} catch (SQLException e) {
			AdminModeration.log("§7MySQL: §cunable to connect to " + url + ": " + e.getMessage());
		}
	}

	public void disconnect() {
		if (connection == null) {
			return;
		}
		try {
			connection.close();
			AdminModeration.log("§7MySQL: §cdisconnected");
		} catch (SQLException e) {
			AdminModeration.log("§7MySQL: §c" + e.getMessage());
		}
	}
}
