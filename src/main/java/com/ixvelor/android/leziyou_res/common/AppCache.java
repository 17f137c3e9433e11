/*
 * One process-wide HashSet of ids, not synchronized, shared by every caller.
 */
package com.ixvelor.android.leziyou_res.common;

import java.util.HashSet;
import java.util.Set;

/**
 * 进程内缓存:收藏编辑中勾选的热点 id
 */
public class AppCache {
	public static final Set<Long> selectIds = new HashSet<Long>();
}
