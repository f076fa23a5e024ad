/*
 * Shared constants: database name keys, a default refresh interval of 5, and integer codes for a
 * user's online status, from offline (0) through online (1) and playing (2) to opening (3).
 */
package com.ixrelin.common;

public class Constant {

	//db define
	public static final String dbgame = "game";
	public static final String dbuser = "user";
	public static final String dbonline = "online";
	public static final String dbim = "im";
	public static final String dbmoney = "money";
	public static final String dbchat = "chat";
	public static final String dbqueue = "queue";

	public static final int FRESH_INTERVAL_DEFAULT = 5;
	
	//online status	
	public static final int ONLINE_STATUS_OFFLINE = 0;
	public static final int ONLINE_STATUS_ONLINE = 1;
	public static final int ONLINE_STATUS_PLAYING = 2;
	public static final int ONLINE_STATUS_OPENNING = 3;
	
}
