/*
 * Opens a JDBC connection to one named database, prepares a single statement on it, and closes
 * both on request. The settings are loaded once per class from db.properties, and the database
 * name is appended to the url property to form the connection address.
 */
package com.ixrelin.global;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * One JDBC connection and statement; settings come from db.properties on the classpath.
 */
public class DBConn {

	private static Properties props = new Properties();

	static {
		try (InputStream in = DBConn.class.getResourceAsStream("/db.properties")) {
			props.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private Connection conn;
	private PreparedStatement ps;

	/**
	 * @param db 逻辑库名，如 Constant.dbuser
	 */
	public PreparedStatement getPreparedStmt(String db, String sql) throws SQLException {
		conn = DriverManager.getConnection(props.getProperty("url") + db,
				props.getProperty("user"), props.getProperty("password"));
		// Generated keys are requested for every statement, so an insert can read back its new id.
		ps = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
		return ps;
	}

	/**
	 * The DAOs create one DBConn per query and call this in finally. The statement is closed
	 * before its connection.
	 */
	public void closeStmt() {
		try {
			if (ps != null) {
				ps.close();
			}
			if (conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
