/*
 * Activity that only logs "start" when it is created and sets no layout of its own.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;

import com.ixvelor.android.LeziyouNew.BaseActivity;

public class SelelctFavActivity extends BaseActivity{
	private static final String TAG = "SelelctFavActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "start");
	}
}
