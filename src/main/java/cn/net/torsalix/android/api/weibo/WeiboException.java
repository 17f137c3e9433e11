/*
 * Checked exception carrying only a message, thrown for failed requests.
 */
package cn.net.torsalix.android.api.weibo;

/**
 * 微博请求失败(网络错误或服务器返回非 200)。
 */
public class WeiboException extends Exception {
	private static final long serialVersionUID = 1L;

	public WeiboException(String message) {
		super(message);
	}
}
