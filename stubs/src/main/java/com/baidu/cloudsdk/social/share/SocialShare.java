/*
 * Stand-in for the Baidu social SDK's SocialShare. There is no social network in this build: a share
 * is logged and reports completion to its listener later on the main thread.
 */
package com.baidu.cloudsdk.social.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.cloudsdk.IBaiduListener;

public class SocialShare {

	private final Handler handler = new Handler(Looper.getMainLooper());

	public static SocialShare getInstance(Context context, String clientId) {
		return new SocialShare();
	}

	public void share(ShareContent content, String mediaType, final IBaiduListener listener) {
		Log.i("SocialShare", "share to " + mediaType + ": " + content.content + " " + content.linkUrl
				+ (content.imageData != null || content.imageUri != null ? " (with picture)" : ""));
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete();
			}
		});
	}
}
