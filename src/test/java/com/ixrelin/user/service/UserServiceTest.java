/*
 * Exercises UserService end to end against the database. It covers adding members and their user
 * rows, reading profiles that take their name from the member, updating profile fields, renaming
 * members and changing passwords, and login.
 */
package com.ixrelin.user.service;

import static org.junit.Assert.*;

import com.ixrelin.user.bean.Member;
import com.ixrelin.user.bean.User;
import org.junit.Test;

/**
 * Runs against the MariaDB loaded from src/main/sql/user.sql.
 */
public class UserServiceTest {

	/**
	 * The nanoTime suffix keeps names distinct across tests and runs, which the taken-name checks
	 * rely on.
	 */
	private static Member newMember(String pwd) {
		Member member = new Member();
		member.setName("m" + System.nanoTime());
		member.setPwd(pwd);
		return member;
	}

	/** A member and its user row, added as a caller does. */
	private static Member addMemberWithUser(String pwd) {
		Member member = newMember(pwd);
		assertEquals(1, UserService.addMember(member));
		User user = new User();
		// The user row reuses the member's generated id as its uid, so addMember must run first.
		user.setUid(member.getId());
		user.setLastip("127.0.0.1");
		assertEquals(1, UserService.addUser(user));
		return member;
	}

	@Test
	public void userProfiles() throws Exception {
		// Removes any leftover uid 37 row so the insert starts clean. The second delete counting 1
		// proves the row went into user5.
		TestSql.exec("delete from user5 where uid=?", 37L);
		User user37 = new User();
		user37.setUid(37);
		assertEquals(1, UserService.addUser(user37));
		assertEquals("uid 37 lands in user5", 1, TestSql.exec("delete from user5 where uid=?", 37L));

		Member member = addMemberWithUser("pw");
		User user = UserService.getByUid(member.getId());
		assertEquals(member.getName(), user.getName());
		assertEquals("127.0.0.1", user.getLastip());

		User change = new User();
		change.setUid(member.getId());
		change.setSex(1);
		change.setAreaid(9);
		change.setBirth("1990-01-02");
		assertEquals(1, UserService.updateUserInfo(change));
		// Read right after the update, the profile shows the new fields and still carries the
		// member's name.
		User cached = UserService.getByUid(member.getId());
		assertEquals(1, cached.getSex());
		assertEquals(9, cached.getAreaid());
		assertEquals("1990-01-02", cached.getBirth());
		assertEquals(member.getName(), cached.getName());

		// An unknown uid gives null, not an empty profile.
		assertNull(UserService.getByUid(-1));
	}

	@Test
	public void memberAccounts() {
		Member member = newMember("pw");
		// True means no member has this name yet.
		assertTrue(UserService.mdao.isValidateName(member.getName()));
		assertEquals(1, UserService.addMember(member));
		assertTrue(member.getId() > 0);
		assertFalse(UserService.mdao.isValidateName(member.getName()));
		Member taken = newMember("pw");
		taken.setName(member.getName());
		// A second member with a taken name is refused with -1.
		assertEquals(-1, UserService.addMember(taken));

		member.setName(member.getName() + "x");
		member.setPwd("pw2");
		assertEquals(1, UserService.updateMember(member));
		assertEquals(member.getName(), UserService.getName(member.getId()));
		// The password is checked through MemberService, because getName returns only the name.
		assertEquals("pw2", MemberService.getById(member.getId()).getPwd());
	}

	@Test
	public void login() {
		Member member = addMemberWithUser("secret");
		User user = UserService.getByLogin(member.getName(), "secret");
		assertEquals(member.getId(), user.getUid());
		assertEquals(member.getName(), user.getName());
		assertNull(UserService.getByLogin(member.getName(), "wrong"));

		Member noUserRow = newMember("secret");
		assertEquals(1, UserService.addMember(noUserRow));
		// Correct credentials without a user row still give null, so login needs both records.
		assertNull(UserService.getByLogin(noUserRow.getName(), "secret"));
	}
}
