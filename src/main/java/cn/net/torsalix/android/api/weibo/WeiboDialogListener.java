/*
 * Authorization dialog callbacks: completion with a Bundle, dialog error, cancel or Weibo error.
 */
package cn.net.torsalix.android.api.weibo;

import android.os.Bundle;

public interface WeiboDialogListener {
	public void onComplete(Bundle values);
	public void onError(DialogError e);
	public void onCancel();		
	public void onWeiboException(WeiboException e);
	
}
