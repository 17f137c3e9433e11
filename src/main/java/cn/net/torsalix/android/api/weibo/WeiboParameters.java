/*
 * Insertion-ordered string map of request parameters. Weibo.request sends them in that order.
 */
package cn.net.torsalix.android.api.weibo;

import java.util.LinkedHashMap;

/**
 * 微博请求参数(名-值,按加入顺序)。
 */
public class WeiboParameters extends LinkedHashMap<String, String> {
	private static final long serialVersionUID = 1L;
}
