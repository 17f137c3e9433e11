/*
 * Displays a static member center layout without a title bar; it loads no data and attaches no
 * listeners.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.ixvelor.android.wenzhou.R;

public class MemberCenterActivity extends Activity {
	private static final String TAG = "MemberCenterActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		// 必须在 setContentView 之前请求窗口特性
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.member_center_unused);
	}
	
}
