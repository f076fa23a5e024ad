package com.ixrelin.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** 
 * LRU(最近最少使用)
 * @param <K>
 *            关键字
 * @param <V>
 *            值
 */
public class LRUMap<K, V> extends LinkedHashMap<K, V> {
	private static final long serialVersionUID = -7259184077288777601L;
	int maxsize;// 最大的缓存数。
	
	public static Map createSyncMap(int maxSize){
		return Collections.synchronizedMap(new LRUMap(maxSize));
	}

	/**
	 * 构造一个LRU Map。
	 * @param initCapacity 初始容量
	 * @param maxSize 最大的容量大小
	 */
	public LRUMap(int initCapacity, int maxSize) {
		// 更新因子为.75F,true:按照访问顺序排序
		super(initCapacity, .75F, true);
		this.maxsize = maxSize;
	}

	/**
	 * 构造一个LRU Map。
	 * @param maxSize 最大的容量大小
	 */
	public LRUMap(int maxSize) {
		// 初始容量为最大大小的1/4，更新因子为.75F,true:按照访问顺序排序
		super(maxSize>>2, .75F, true);
		// The initial capacity is a quarter of the limit, for example 100 gives 25. The table
		// grows by rehashing until it reaches the limit.
		this.maxsize = maxSize;
	}

	/**
	 * 删除最老入口（最近最少使用的入口）元素
	 */
	@Override
	protected boolean removeEldestEntry(Map.Entry eldest) {
		// 如果容量大于最大大小
		if (size() > this.maxsize) {
			// Returning true makes LinkedHashMap drop the least recently accessed entry right
			// after a put, so the size never stays above maxsize.
			return true;
		}
		return false;
	}
}
