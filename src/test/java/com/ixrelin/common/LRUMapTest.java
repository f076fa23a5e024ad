/*
 * Checks that LRUMap evicts by access order rather than insertion order, and that createSyncMap
 * returns a map bounded the same way.
 */
package com.ixrelin.common;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;

public class LRUMapTest {

	@Test
	public void leastRecentlyAccessedEntryGoesPastTheSize() {
		LRUMap<String, Integer> map = new LRUMap<String, Integer>(2);
		map.put("a", 1);
		map.put("b", 2);
		// Reading a makes b the least recently used entry, so putting c evicts b.
		map.get("a");
		map.put("c", 3);
		assertEquals(2, map.size());
		assertTrue(map.containsKey("a"));
		assertFalse(map.containsKey("b"));
	}

	@Test
	public void createSyncMapGivesABoundedMap() {
		Map map = LRUMap.createSyncMap(2);
		map.put(1, 1);
		map.put(2, 2);
		map.put(3, 3);
		assertEquals(2, map.size());
		assertFalse(map.containsKey(1));
	}
}
