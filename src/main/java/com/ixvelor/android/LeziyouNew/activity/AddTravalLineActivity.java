/*
 * Hosts the trip-line creation screen. On creation it hides the title bar and builds the
 * AddOwnLine view through invokeInstanceMethod, passing an ActivityWrapper around the activity.
 * The two public entry points, createLineByHot and createNewLine, hand the work to
 * TravelLineService with this activity as the TeemaxListener. Every listener callback and onClick
 * is empty here, so the results of those calls are not acted on in this class.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.service.TravelLineService;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.List;

/**
 * 行程主单界面
 */
public class AddTravalLineActivity extends BaseActivity implements View.OnClickListener,TeemaxListener{
	private static final String TAG = "AddTravalLineActivity";


	/**
	 * Holds the created view as a plain Object. It stays null if creation throws, since the
	 * exception is only printed.
	 */
	private Object addLine;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Log.e(TAG, "start");

		// 实例化行程主view,并填充到该activity
		try {
			addLine = invokeInstanceMethod(
					"com.ixvelor.android.leziyou_res.view.travelLine.AddOwnLine",new ActivityWrapper(activity));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {

	}
	
	//根据热点创建一条行程
	public void createLineByHot(List<Hotspot> hotspots){
		// The activity and this listener are passed along, so any results come back through the
		// empty callbacks below.
		TravelLineService.createLineByHots(activity, hotspots,this);
	}
	
	//创建一条行程
	public void createNewLine(){
		// A null second argument is passed, unlike the hotspot variant.
		TravelLineService.createNewLine(activity,null,this);
	}

	@Override
	public void onDbComplete(String methodName, Object data) {
		
	}

	@Override
	public void onNetWorkComplete(String methodName, Object data) {
		
	}

	@Override
	public void onException(Exception e) {
		
	}

	@Override
	public void onError(Exception e) {
		
	}

	@Override
	public void onCancel() {
		
	}
}
