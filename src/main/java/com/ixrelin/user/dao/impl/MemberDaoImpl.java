/*
 * Reads and writes member accounts in the user database. The lookups all go through the private
 * get, which appends a fixed where clause and binds the parameters by position. add and update
 * each open their own DBConn and close it in finally. Errors are printed and come back as null
 * from lookups or -1 from writes.
 */
package com.ixrelin.user.dao.impl;

import com.ixrelin.common.Constant;
import com.ixrelin.global.DBConn;
import com.ixrelin.user.bean.Member;
import com.ixrelin.user.dao.MemberDao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Member accounts in table member; the generated id is the member's uid.
 */
public class MemberDaoImpl implements MemberDao {

	public Member getById(long uid){
		return get("id=?", uid);
	}

	public Member getByLogin(String name, String pwd){
		return get("name=? and pwd=?", name, pwd);
	}

	/**
	 * Returns null when no member has that id or the query fails; otherwise returns the stored
	 * name.
	 */
	public String getName(long uid){
		Member member = getById(uid);
		return member == null ? null : member.getName();
	}

	/**
	 * True when no member row has that name, meaning the name is still free.
	 */
	public boolean isValidateName(String name){
		return get("name=?", name) == null;
	}

	/**
	 * where must be a fixed clause with one ? for each element of params, and setObject binds them
	 * from 1 in order. Only the first matching row is mapped into a Member.
	 */
	private Member get(String where, Object... params){
		DBConn conn = new DBConn();
		try {
			String sql = new StringBuffer().append("select * from member where ").append(where).toString();
			PreparedStatement ps = conn.getPreparedStmt(Constant.dbuser, sql);
			for(int i = 0; i < params.length; i++){
				ps.setObject(i + 1, params[i]);
			}
			ResultSet rs = ps.executeQuery();
			if(rs.next()){
				Member member = new Member();
				member.setId(rs.getLong("id"));
				member.setName(rs.getString("name"));
				member.setPwd(rs.getString("pwd"));
				return member;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally{
			conn.closeStmt();
		}
		return null;
	}

	/**
	 * Returns the row count from executeUpdate, which is 1 for one inserted row, and writes the
	 * new id back into the member that was passed in.
	 */
	public int add(Member member){
		DBConn conn = new DBConn();
		try {
			String sql = "insert into member(name,pwd) values(?,?)";
			PreparedStatement ps = conn.getPreparedStmt(Constant.dbuser, sql);
			ps.setString(1, member.getName());
			ps.setString(2, member.getPwd());
			int ret = ps.executeUpdate();
			// Works because getPreparedStmt always asks for generated keys. If no key comes back,
			// the member's id is left unchanged.
			ResultSet rs = ps.getGeneratedKeys();
			if(rs.next()){
				member.setId(rs.getLong(1));
			}
			return ret;
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		} finally{
			conn.closeStmt();
		}
	}

	/**
	 * Matches on id, so it returns 0 when no member has that id.
	 */
	public int update(Member member){
		DBConn conn = new DBConn();
		try {
			String sql = "update member set name=?,pwd=? where id=?";
			PreparedStatement ps = conn.getPreparedStmt(Constant.dbuser, sql);
			ps.setString(1, member.getName());
			ps.setString(2, member.getPwd());
			ps.setLong(3, member.getId());
			return ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			return -1;
		} finally{
			conn.closeStmt();
		}
	}
}
