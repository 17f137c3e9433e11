/*
 * Holds process-wide values by string key in one static map. Every get and put locks on the class,
 * so threads can share it.
 */
package cn.net.torsalix.android.api.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内缓存(如最近一次定位)
 */
public class AppCache {
	private static final Map<String, Object> cache = new HashMap<String, Object>();

	public static synchronized Object get(String key) {
		return cache.get(key);
	}

	public static synchronized void put(String key, Object value) {
		cache.put(key, value);
	}
}
