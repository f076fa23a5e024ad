/*
 * Process-wide registry of maps and lists held in two static HashMaps and keyed by string.
 * Registering under a key already in use clears the previous collection before replacing it, so
 * any code still holding the old reference finds it empty. The indexed variants build the key as
 * classPath + "." + index.
 */
package com.ixrelin.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemManager {

	private MemManager() {
	}

	static HashMap maps = new HashMap();
	static HashMap lists = new HashMap();

	public static Map allMap() {
		return maps;
	}

	public static Map allList() {
		return lists;
	}

	//news.Clss, id  maps.get("news.class.11")
	public static Map getMap(String classPath, int index) {
		// For example, ("news.class", 11) looks up the key "news.class.11"; an unregistered key
		// returns null.
		return (Map)maps.get(classPath + "." + index);
	}

	public static Map getMap(String classPath) {
		return (Map)maps.get(classPath);
	}

	public static Map newMap(String classPath, Map themap) {
		Map old = (Map)maps.get(classPath);
		if (old != null) {
			old.clear();
			old = null;
		}
		maps.put(classPath, themap);
		return themap;
	}

	public static Map newMap(String classPath, int index, Map themap) {
		return newMap(classPath + "." + index, themap);
	}

	public static List newList(String className, List list) {
		List old = (List) lists.get(className);
		if (old != null) {
			old.clear();
			old = null;
		}
		lists.put(className, list);
		return list;
	}

	public static List newList(String classPath, int index, List list) {
		return newList(classPath + "." + index, list);
	}

	
}
