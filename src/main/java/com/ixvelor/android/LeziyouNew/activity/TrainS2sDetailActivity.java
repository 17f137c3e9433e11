/*
 * Lists trains running between two stations. onCreate reads the start and end station names from
 * the intent, builds the view object by class name, and sets its title and its "start - end"
 * label. initData then shows a progress bar and asks TransportService for trains between the two
 * names. onNetWorkComplete hides the bar and hands the data to the view; cancellation, exceptions
 * and errors only hide the bar.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.service.TransportService;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

public class TrainS2sDetailActivity extends BaseActivity implements TeemaxListener
{
	private static final String TAG = "TrainS2sDetailActivity";
	private String startStation;
	private String endStation;
	/**
	 * Created in onCreate; if creation or either setter throws, the exception is printed and
	 * initData still runs.
	 */
	protected Object detail;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		startStation = getIntent().getStringExtra("startS");
		endStation = getIntent().getStringExtra("endS");
		Log.e(TAG, "start");
		try {
			detail = invokeInstanceMethod("com.ixvelor.android.leziyou_res.view.train.TrainS2sDetail", new ActivityWrapper(activity));
			invokeMethod(detail, "setTitle", "火车");
			// Example: "startS" = "A" and "endS" = "B" give the label "A - B"; a missing extra
			// appears as "null" through string concatenation.
			invokeMethod(detail, "setStationName", startStation+" - "+endStation);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		initData();
	}

	protected void initData() {
		invokeMethod(detail, "showProgressBar",(Object[]) null);
		// The answer arrives later through the listener callbacks, not as a return value.
		TransportService.getTrainTimeByStartAndEndStationName(startStation, endStation, this);
	}

	/**
	 * Database callbacks carry nothing this screen shows.
	 */
	@Override
	public void onDbComplete(String methodName, Object data) {
	}

	@Override
	public void onNetWorkComplete(String methodName, Object data) 
	{
		invokeMethod(detail, "hideProgressBar",(Object[]) null);
		try {
			invokeMethod(detail, "showData", data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onCancel() 
	{
		invokeMethod(detail, "hideProgressBar",(Object[]) null);
	}

	@Override
	public void onException(Exception e) 
	{
		invokeMethod(detail, "hideProgressBar",(Object[]) null);
	}

	@Override
	public void onError(Exception e) 
	{
		invokeMethod(detail, "hideProgressBar",(Object[]) null);
	}

	

}
