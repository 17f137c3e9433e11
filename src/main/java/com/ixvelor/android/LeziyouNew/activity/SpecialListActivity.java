/*
 * Builds a SpecialListView around the activity and stores it in the inherited functionView. It
 * applies the "title" extra when that extra is not empty, reads cityId from shared preferences,
 * and shows the progress bar through initData("Y"). Database and network completions hide the
 * progress bar again. Cancel, exception and error callbacks do nothing.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.view.hotspot.SpecialListView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

public class SpecialListActivity extends BaseHotspotActivity
{
	private static final String TAG = "SpecialListActivity";
	private Activity context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
		Log.e(TAG, "onCreate");
		context = this;
		// The local keeps the concrete view type so setTitle can be called, while the inherited
		// field serves the callbacks.
		SpecialListView functionView = new SpecialListView(new ActivityWrapper(activity));
		this.functionView = functionView;
		title = getIntent().getStringExtra("title");		
		// Reads the stored "cityId" shared-preference value into the inherited cityId field.
		cityId = ShareValue.getSharePreferenceInstance(activity).getShareValue("cityId");
		if(!AppMethod.isEmpty(title)){
			functionView.setTitle(title);
		}
		initData("Y");
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onDbComplete(String type, Object data) {
		functionView.hideProgressBar();
	}

	@Override
	public void onException(Exception e) {
		
	}

	@Override
	public void onError(Exception e) {
		
	}

	@Override
	public void onNetWorkComplete(String type, Object data) {
		functionView.hideProgressBar();
	}

	/**
	 * Only the exact string "Y" shows the progress bar; any other value leaves it as it is.
	 */
	public void initData(String isInit) {
		if(isInit.equals("Y")){
			functionView.showProgressBar();
		}
	}
}
