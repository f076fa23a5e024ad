/*
 * Static front for member lookups. It hands each call to one shared MemberDaoImpl held in mdao.
 */
package com.ixrelin.user.service;

import com.ixrelin.user.bean.Member;
import com.ixrelin.user.dao.MemberDao;
import com.ixrelin.user.dao.impl.MemberDaoImpl;

public class MemberService {

	public static MemberDao mdao = new MemberDaoImpl();

	public static Member getById(long uid){
		return mdao.getById(uid);
	}
}
