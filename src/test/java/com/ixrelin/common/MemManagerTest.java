/*
 * Checks MemManager's registry. Registering a new map or list under a path already in use clears
 * the old one and replaces it, and an indexed map is stored under its path together with its
 * index.
 */
package com.ixrelin.common;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MemManagerTest {

	@Test
	public void replacedMapOrListIsCleared() {
		Map old = new HashMap();
		old.put("k", "v");
		MemManager.newMap("test.map", old);
		Map fresh = new HashMap();
		MemManager.newMap("test.map", fresh);
		// The old map is emptied in place, so any caller still holding it sees no stale entries.
		assertTrue(old.isEmpty());
		assertSame(fresh, MemManager.getMap("test.map"));

		List oldList = new ArrayList();
		oldList.add("x");
		MemManager.newList("test.list", oldList);
		MemManager.newList("test.list", new ArrayList());
		assertTrue(oldList.isEmpty());
	}

	@Test
	public void indexedMapIsFoundByPathAndIndex() {
		Map map = new HashMap();
		MemManager.newMap("news.class", 11, map);
		assertSame(map, MemManager.getMap("news.class", 11));
	}
}
