/*
 * Reads the refresh interval for an app and sub-app pair from one row of freshconfig in the user
 * database. Each call opens and closes its own connection.
 */
package com.ixrelin.user.dao.impl;

import com.ixrelin.common.Constant;
import com.ixrelin.global.DBConn;
import com.ixrelin.user.dao.GlobalDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Refresh intervals from table freshconfig; a pair with no row gets the default.
 */
public class GlobalDaoImpl implements GlobalDao {

	public int getAppFreshInterval(int appid, int subid){
		DBConn conn = new DBConn();
		try {
			String sql = new StringBuffer().append("select freshinterval from freshconfig")
					.append(" where appid=? and subid=?").toString();
			PreparedStatement ps = conn.getPreparedStmt(Constant.dbuser, sql);
			ps.setInt(1, appid);
			ps.setInt(2, subid);
			ResultSet rs = ps.executeQuery();
			if(rs.next()){
				return rs.getInt("freshinterval");
			}
			return Constant.FRESH_INTERVAL_DEFAULT;
		} catch (SQLException e) {
			e.printStackTrace();
			// A failed query gives -1, not the default, so callers can tell an error from a
			// missing row.
			return -1;
		} finally{
			// Runs on each of the three return paths, so the connection is always released.
			conn.closeStmt();
		}
	}
}
