package com.ixrelin.user.dao;

/**
 * Reads per-application refresh settings.
 */
public interface GlobalDao {

	/**
	 * 查询更新频率 根据应用和子应用
	 * @param appid
	 * @param subid
	 * @return
	 */
	public int getAppFreshInterval(int appid, int subid);
}
