/*
 * Declares lookup by uid, insert and update for User records.
 */
package com.ixrelin.user.dao;

import com.ixrelin.user.bean.User;

public interface UserDao {

	public User getByUid(long uid);
	
	public int add(User user);
	
	public int update(User user);
}
