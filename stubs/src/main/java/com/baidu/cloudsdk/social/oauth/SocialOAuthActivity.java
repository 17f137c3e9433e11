/*
 * Stand-in for the Baidu social SDK's SocialOAuthActivity, the sign-in screen of a social network.
 * There is no sign-in service in this build: the screen reports an error to the listener (set before
 * it starts) and closes; no session is created.
 */
package com.baidu.cloudsdk.social.oauth;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;

public class SocialOAuthActivity extends Activity {

	private static IBaiduListener listener;

	public static void setListener(IBaiduListener l) {
		listener = l;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (listener != null) {
			listener.onError(new BaiduException("sign-in to " + getIntent().getStringExtra("media_type")
					+ " is not available"));
		}
		finish();
	}
}
