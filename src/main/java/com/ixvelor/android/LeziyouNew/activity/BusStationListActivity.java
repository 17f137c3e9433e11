/*
 * Shows the bus lines that pass a station named in the launching intent. onCreate builds the view
 * object reflectively from its class name, then initData shows that view's progress bar and asks
 * TransportService for the lines at that station, passing this activity as the TeemaxListener. The
 * result comes back through the database or network callback, which hides the progress bar and
 * hands the values to the view's showData method. The exception, error and cancel callbacks only
 * hide the progress bar.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.service.TransportService;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

public class 	BusStationListActivity extends BaseActivity implements TeemaxListener{
	private static final String TAG = "BusStationListActivity";
	/**
	 * Held as a plain Object and driven only through invokeMethod by method name; it stays null if
	 * the reflective construction in onCreate throws.
	 */
	private Object busStationList = null;
	private String stationName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		Log.e(TAG, "start");
		
		stationName = this.getIntent().getStringExtra("stationName");
		try {
			busStationList = invokeInstanceMethod("com.ixvelor.android.leziyou_res.view.gongjiao.BusStationList", new ActivityWrapper(activity));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		initData();
	}
	
	protected void initData()
	{
		invokeMethod(busStationList,"showProgressBar",null);
		
		TransportService.getLinesByStationName("杭州",stationName,this);
	}

	public void onDbComplete(String method, Object values) {
		this.functionView.hideProgressBar();
		
		try 
		{
			invokeMethod(busStationList,"showData",values);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
	}

	public void onNetWorkComplete(String method, Object values) {
		invokeMethod(busStationList,"hideProgressBar",null);
		
		try 
		{
			invokeMethod(busStationList,"showData",values);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
	}

	public void onException(Exception e) {
		invokeMethod(busStationList,"hideProgressBar",null);
	}

	public void onError(Exception e) {
		invokeMethod(busStationList,"hideProgressBar",null);
	}

	public void onCancel() {
		invokeMethod(busStationList,"hideProgressBar",null);
	}
}
