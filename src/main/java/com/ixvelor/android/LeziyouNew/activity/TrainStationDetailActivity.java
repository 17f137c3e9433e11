/*
 * Shows the trains stopping at one station. The station name comes from the intent extra
 * "stationName", and a station view object is built by class name and given a title and the name.
 * initData shows a progress bar and asks TransportService for the train names at that station.
 * onNetWorkComplete hides the bar and passes the result to the view; onException, onError and
 * onCancel only hide it.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.service.TransportService;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

public class TrainStationDetailActivity extends BaseActivity implements TeemaxListener
{
	private static final String TAG = "TrainStationDetailActivity";
	private String stationName;
	/**
	 * Built in onCreate; stays null if the class cannot be created, since the exception is only
	 * printed.
	 */
	private Object stationDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		stationName = getIntent().getStringExtra("stationName");
		try {
			stationDetail = invokeInstanceMethod("com.ixvelor.android.leziyou_res.view.gongjiao.TrainStationDetail", new ActivityWrapper(activity));
			invokeMethod(stationDetail, "setTitle","火车");
			invokeMethod(stationDetail, "setName",stationName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		initData();
	}

	private void initData() 
	{
		invokeMethod(stationDetail, "showProgressBar",(Object[]) null);
		// The reply reaches this activity through the listener callbacks below.
		TransportService.getTrainTimeNameByStationName(stationName, this);
	}

	/**
	 * Database callbacks are ignored.
	 */
	@Override
	public void onDbComplete(String methodName, Object data) 
	{
		
	}

	@Override
	public void onNetWorkComplete(String methodName, Object data) 
	{
		// Hidden first so the bar disappears even if showData throws.
		invokeMethod(stationDetail, "hideProgressBar",(Object[]) null);
		try {
			invokeMethod(stationDetail, "showData", data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onException(Exception e) 
	{
		invokeMethod(stationDetail, "hideProgressBar",(Object[]) null);
	}

	@Override
	public void onError(Exception e) 
	{
		invokeMethod(stationDetail, "hideProgressBar",(Object[]) null);
	}

	@Override
	public void onCancel() 
	{
		invokeMethod(stationDetail, "hideProgressBar",(Object[]) null);
	}

}
