/*
 * Opens the system settings screen by removing the title bar and building a SysSetting view into
 * the inherited functionView.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.setting.SysSetting;

public class SystemSettingActivity extends  BaseActivity{
	
	private static final String TAG = "SystemSettingActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		functionView = new SysSetting(this);		
	}
}
