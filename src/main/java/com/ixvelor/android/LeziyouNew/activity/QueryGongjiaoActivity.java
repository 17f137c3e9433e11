/*
 * Removes the window title and then constructs a NewGongjiaoQuery around this activity, without
 * keeping the object or setting a layout here.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.ixvelor.android.LeziyouNew.gongjiao.NewGongjiaoQuery;

public class QueryGongjiaoActivity extends BaseFragmentActivity {

	private static final String TAG = "QueryGongjiaoActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		// A CURRENTTHEME of 5 and any other value both construct the query the same way.
		if (CURRENTTHEME == 5) {
			new NewGongjiaoQuery(this);
		} else {
		    new NewGongjiaoQuery(this);
		}
	}
}
