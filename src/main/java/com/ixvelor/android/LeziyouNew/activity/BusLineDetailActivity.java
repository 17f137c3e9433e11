/*
 * Shows bus line details for the line name passed in the busName extra. The view class lives in a
 * resource package and is created by reflection through invokeInstanceMethod; every later call to
 * it goes through invokeMethod by name. initData shows the progress bar and asks TransportService
 * for the lines, with this activity as the listener. Database and network results both hide the
 * progress bar and are passed to showData.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.service.TransportService;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

public class BusLineDetailActivity extends BaseActivity implements TeemaxListener {
	private static final String TAG="BusLineDetailActivity";
	private Object busLineDetile=null;
	private String busName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		busName=getIntent().getStringExtra("busName");
		try {
			// If construction throws, the exception is printed and busLineDetile stays null, which
			// becomes the target of the later invokeMethod calls.
			busLineDetile=invokeInstanceMethod("com.ixvelor.android.leziyou_res.view.gongjiao.BusLineDetail",
					new ActivityWrapper(activity));
		} catch (Exception e) {e.printStackTrace();}

		initData();
	}

	protected void initData() {
		String city=ShareValue.getSharePreferenceInstance(activity).getShareValue("cityName");
		invokeMethod(busLineDetile, "showProgressBar",null);
		// When AppMethod.isEmpty reports the saved cityName as empty, the fixed fallback city
		// string is passed instead.
		TransportService.getLinesByName(busName, AppMethod.isEmpty(city)?"杭州":city, this);
	}


	@Override
	public void onDbComplete(String method, Object values) {
		invokeMethod(busLineDetile, "hideProgressBar",null);
		try {invokeMethod(busLineDetile, "showData",values);} catch (Exception e) {e.printStackTrace();}
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		invokeMethod(busLineDetile, "hideProgressBar",null);
		// Network results go to the reflected view as well. Exceptions are printed.
		try {invokeMethod(busLineDetile, "showData",values);} catch (Exception e) {e.printStackTrace();}

	}

	/**
	 * The failure and cancel paths only hide the progress bar and show no message.
	 */
	@Override
	public void onException(Exception e) {
		invokeMethod(busLineDetile, "hideProgressBar",null);
	}
	@Override
	public void onError(Exception e) {
		invokeMethod(busLineDetile, "hideProgressBar",null);
	}
	@Override
	public void onCancel() {
		invokeMethod(busLineDetile, "hideProgressBar",null);
	}
}
