/*
 * Checks getFreshInterval against real freshconfig rows. It covers a stored value, the default for
 * a missing pair, and a later row change that is not seen.
 */
package com.ixrelin.user.service;

import static org.junit.Assert.assertEquals;

import com.ixrelin.common.Constant;
import org.junit.Test;

/**
 * Runs against the MariaDB loaded from src/main/sql/user.sql.
 */
public class GlobalServiceTest {

	@Test
	public void freshIntervalFromItsRowDefaultThenCache() throws Exception {
		// Clearing app 900 first lets each run start from the same rows.
		TestSql.exec("delete from freshconfig where appid=?", 900);
		TestSql.exec("insert into freshconfig(appid,subid,freshinterval) values(?,?,?)", 900, 1, 30);
		assertEquals(30, GlobalService.getFreshInterval(900, 1));
		assertEquals(Constant.FRESH_INTERVAL_DEFAULT, GlobalService.getFreshInterval(900, 2));

		// The row now holds 60, yet 30 comes back, because the first result is kept.
		TestSql.exec("update freshconfig set freshinterval=? where appid=?", 60, 900);
		assertEquals(30, GlobalService.getFreshInterval(900, 1));
	}
}
