/*
 * Caches fresh intervals per app and sub-app in a static concurrent map, loading each one from
 * GlobalDaoImpl on first request.
 */
package com.ixrelin.user.service;

import com.ixrelin.user.dao.impl.GlobalDaoImpl;

import java.util.concurrent.ConcurrentHashMap;

public class GlobalService {
	
	private static ConcurrentHashMap<String,Integer> freshIntervalMap = new ConcurrentHashMap<String,Integer>();
	
	public static int getFreshInterval(int appid, int subid){
		// Key joins both ids with a dash, e.g. appid 3 and subid 0 give "3-0".
		String key = new StringBuffer().append(appid).append("-").append(subid).toString();
		// Entries are never removed, so a loaded value is kept for the life of the class.
		if(freshIntervalMap.containsKey(key)){
			return freshIntervalMap.get(key);
		}
		int freshInterval = new GlobalDaoImpl().getAppFreshInterval(appid, subid);
		freshIntervalMap.put(key, freshInterval);
		return freshInterval;
	}
}
