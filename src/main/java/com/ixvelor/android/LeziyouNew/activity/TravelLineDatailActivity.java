/*
 * Shows one travel line's details. onCreate builds a LineDetailView for this activity, reads the
 * line id from the intent, and calls initData. initData shows a progress bar and asks
 * TravelLineService.searchLineById for that line. The result reaches the view through onDbComplete
 * or onNetWorkComplete. Pause, resume and destroy are forwarded to the view, and the back key
 * closes the screen with the unzoom_in and unzoom_out animations.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.service.TravelLineService;
import com.ixvelor.android.LeziyouNew.travelLine.LineDetailView;
import com.ixvelor.android.wenzhou.R;

public class TravelLineDatailActivity extends BaseActivity implements
		TeemaxListener {
	private LineDetailView lineDetailView;
	private Long lineId;
	 private static final String TAG="TravelLineDatailActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		lineDetailView = new LineDetailView(this);
		// The id is read as a long under the key "lineName"; 0 is used when the extra is missing.
		lineId = this.getIntent().getLongExtra("lineName", 0L);
		 Log.i("dev","TravelLineDatailActivity"+"获取到的详情ID为:"+lineId);
		initData();
	}

	private void initData() {
		lineDetailView.showProgressBar();
		TravelLineService.searchLineById(activity, lineId, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Consumes the back key by calling finish and then overridePendingTransition, so the exit
		// uses these animations instead of the default; other keys go to the superclass.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			finish();
			overridePendingTransition(R.anim.unzoom_in, R.anim.unzoom_out);
			return true;
		}
		else
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDbComplete(String methodName, Object data) {
		// Any database result is shown regardless of methodName, whereas the network callback
		// shows only searchLineById results.
		lineDetailView.hideProgressBar();
		lineDetailView.showData(data);
	}

	@Override
	public void onNetWorkComplete(String methodName, Object data) {
		lineDetailView.hideProgressBar();
		if (methodName.equals("searchLineById")) {
			lineDetailView.showData(data);
		}
	}

	@Override
	public void onException(Exception e) {
		lineDetailView.hideProgressBar();
	}

	@Override
	public void onError(Exception e) {
		lineDetailView.hideProgressBar();
	}

	@Override
	public void onCancel() {
		lineDetailView.hideProgressBar();
	}
	
	@Override
	protected void onPause()
	{
		// The view is paused before the activity; resume and destroy follow the same order, with
		// the view first.
		lineDetailView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() 
	{
		lineDetailView.onResume();
		super.onResume();
	}
	@Override
	protected void onDestroy() 
	{
		lineDetailView.onDestroy();
		super.onDestroy();
	}

}
