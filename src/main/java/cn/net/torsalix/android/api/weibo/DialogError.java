/*
 * Throwable with no message or fields, standing for a failure in the authorization dialog.
 */
package cn.net.torsalix.android.api.weibo;

/**
 * 授权对话框出错。
 */
public class DialogError extends Throwable {
	private static final long serialVersionUID = 1L;
}
