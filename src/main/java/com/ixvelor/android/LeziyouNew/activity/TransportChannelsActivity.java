/*
 * Shows the ZiXunListActivity screen unchanged, adding only a start log line in onCreate.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;

public class TransportChannelsActivity extends ZiXunListActivity
{
	private static final String TAG = "TransportChannelsActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Log.e(TAG, "start");
	}
}
