package com.ixrelin.user.service;

import com.ixrelin.common.Constant;
import com.ixrelin.global.DBConn;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Test helper: runs one write on db "user" and gives the rows it touched.
 */
class TestSql {

	/**
	 * Parameters bind in order from 1. A SQLException reaches the test instead of being swallowed.
	 */
	static int exec(String sql, Object... params) throws SQLException {
		DBConn conn = new DBConn();
		try {
			PreparedStatement ps = conn.getPreparedStmt(Constant.dbuser, sql);
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			return ps.executeUpdate();
		} finally {
			conn.closeStmt();
		}
	}
}
