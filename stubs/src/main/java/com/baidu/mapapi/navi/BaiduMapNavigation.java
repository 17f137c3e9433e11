/*
 * Stand-in for the Baidu map SDK's BaiduMapNavigation, which hands a navigation over to the Baidu
 * Maps app. That app is not part of this build, so a navigation always reports it missing; the
 * offer to get it opens the app store's page.
 */
package com.baidu.mapapi.navi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {

	private static final String MAP_APP = "com.baidu.BaiduMap";

	public static void openBaiduMapNavi(NaviPara para, Context context) throws BaiduMapAppNotSupportNaviException {
		throw new BaiduMapAppNotSupportNaviException("the Baidu Maps app (" + MAP_APP + ") is not available");
	}

	public static void getLatestBaiduMapApp(Context context) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MAP_APP))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (ActivityNotFoundException e) {
			// 没有应用商店
		}
	}
}
