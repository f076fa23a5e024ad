/*
 * Reads and writes User rows through JDBC prepared statements obtained from a fresh DBConn per
 * call. The table is picked by the low four bits of the uid, so rows are spread over sixteen
 * tables, user0 to user15. Each method closes its statement in finally. An SQLException is printed
 * and turned into null or -1 rather than thrown.
 */
package com.ixrelin.user.dao.impl;

import com.ixrelin.global.DBConn;
import com.ixrelin.user.bean.User;
import com.ixrelin.user.dao.UserDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class UserDaoImpl implements UserDao{

	/**
	 * Passed as the first argument to every getPreparedStmt call, alongside the SQL.
	 */
	public static String dbuser = "user";

	public User getByUid(long uid){
		DBConn conn = new DBConn();
		try {
			// Masking with 0x0F always yields 0 to 15; for example, uid 35 gives 35 & 15 = 3, so
			// the query is "select * from user3 where uid=?".
			String sql = new StringBuffer().append("select * from user")
					.append(uid&0x0F).append(" where uid=?").toString();
			PreparedStatement ps = conn.getPreparedStmt(dbuser, sql);
			ps.setLong(1, uid);
			ResultSet rs = ps.executeQuery();
			// Only the first matching row is mapped; name is not read here, and UserService fills
			// it in from the member record.
			if(rs.next()){
				User user = new User();
				user.setUid(rs.getLong("uid"));
				user.setSex(rs.getInt("sex"));
				user.setProvinceid(rs.getInt("provinceid"));
				user.setCityid(rs.getInt("cityid"));
				user.setAreaid(rs.getInt("areaid"));
				user.setBirth(rs.getString("birth"));
				user.setFaceurl(rs.getString("faceurl"));
				user.setType(rs.getInt("type"));
				user.setEmail(rs.getString("email"));
				user.setVisitnum(rs.getInt("visitnum"));
				user.setRegtime(rs.getString("regtime"));
				user.setLasttime(rs.getString("lasttime"));
				user.setLastip(rs.getString("lastip"));
				return user;
			}
			rs.close();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		} finally{
			conn.closeStmt();
		}
		// No matching row gives null, the same result as an SQL error.
		return null;
	}

	public int add(User user) {
		DBConn conn = new DBConn();
		try {
			// Only uid, lastip and email are written; regtime and lasttime are both set by the
			// database's now().
			String sql = new StringBuffer().append("insert into user")
					.append(user.getUid()&0x0F)
					.append("(uid,regtime,lasttime,lastip,email) values(?,now(),now(),?,?)").toString();
			PreparedStatement ps = conn.getPreparedStmt(dbuser, sql);
			ps.setLong(1, user.getUid());
			ps.setString(2, user.getLastip());
			ps.setString(3, user.getEmail());
			// Gives the affected row count, or -1 if the statement fails.
			return ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		} finally{
			conn.closeStmt();
		}
	}

	public int update(User user){
		DBConn conn = new DBConn();
		try {
			// Email, faceurl, visitnum and regtime are left unchanged; lasttime is stamped with
			// now(), and uid, bound last as parameter 8, selects both the table and the row.
			String sql = new StringBuffer().append("update user")
					.append(user.getUid()&0x0F)
					.append(" set sex=?,provinceid=?,cityid=?,areaid=?,birth=?,type=?,lasttime=now(),lastip=? where uid=?").toString();
			PreparedStatement ps = conn.getPreparedStmt(dbuser, sql);
			ps.setInt(1, user.getSex());
			ps.setInt(2, user.getProvinceid());
			ps.setInt(3, user.getCityid());
			ps.setInt(4, user.getAreaid());
			ps.setString(5, user.getBirth());
			ps.setInt(6, user.getType());
			ps.setString(7, user.getLastip());
			ps.setLong(8, user.getUid());
			return ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		} finally{
			conn.closeStmt();
		}
	}
}
