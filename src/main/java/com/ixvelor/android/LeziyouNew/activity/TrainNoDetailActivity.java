/*
 * Shows one train's timetable. onCreate builds a view object from its class name through the
 * inherited invokeInstanceMethod helper, then hands it the TrainTime from the intent and a title.
 * initData shows a progress bar and asks TransportService for the timetable, with this activity as
 * listener. onNetWorkComplete hides the bar and passes the result to the view, while onException
 * and onError only hide it. The view is driven only by invokeMethod calls that name its methods as
 * strings.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;
import com.ixvelor.android.LeziyouNew.service.TransportService;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

public class TrainNoDetailActivity extends BaseActivity implements
		TeemaxListener {
	
	private static final String TAG = "TrainNoDetailActivity";
	/**
	 * Train view instance, created in onCreate; stays null if creation throws, since the exception
	 * is only printed.
	 */
	protected Object trainNoDetail;
	private TrainTime trainTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		try {
			trainNoDetail = invokeInstanceMethod("com.ixvelor.android.leziyou_res.view.train.TrainNoDetail", new ActivityWrapper(
					activity));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The intent must carry a TrainTime under "trainTime"; it is read without a null check and
		// used both for the title and for the request key.
		trainTime = (TrainTime) getIntent().getSerializableExtra("trainTime");
		invokeMethod(trainNoDetail, "bindTrainTime",
				trainTime);
		// Falls back to the fixed search title when the train code is empty: an empty getTrains()
		// gives "车次搜索", while "G12" is shown as is.
		invokeMethod(trainNoDetail, "setTitle",
				AppMethod.isEmpty(trainTime.getTrains()) ? "车次搜索"
						: trainTime.getTrains());
		initData();
	}

	protected void initData() {
		invokeMethod(trainNoDetail, "showProgressBar",
				(Object[]) null);
		// The request is keyed by getTrainTimeName, not getTrains; the answer comes back through
		// the listener methods below.
		TransportService.trainTimeTimeList(trainTime.getTrainTimeName(), this);
	}

	/**
	 * Local-database results are ignored; this screen only uses the network answer.
	 */
	@Override
	public void onDbComplete(String methodName, Object data) {
	}

	@Override
	public void onNetWorkComplete(String methodName, Object data) 
	{
		// The bar is hidden before showData so it disappears even when showData throws.
		invokeMethod(trainNoDetail, "hideProgressBar",
				(Object[]) null);
		try {
			invokeMethod(trainNoDetail, "showData", data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onCancel() {
	}

	@Override
	public void onException(Exception e) {
		invokeMethod(trainNoDetail, "hideProgressBar",
				(Object[]) null);
	}

	@Override
	public void onError(Exception e) {
		invokeMethod(trainNoDetail, "hideProgressBar",
				(Object[]) null);
	}

	

}
