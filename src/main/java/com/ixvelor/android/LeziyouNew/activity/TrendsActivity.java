/*
 * Shows a trends list. onCreate builds a TrendsView into the inherited functionView field.
 * initData shows its progress bar and requests the list from TrendsService, with this activity as
 * listener. onNetWorkComplete hides the bar and passes any result to the view whatever the method
 * name; database results are ignored, and cancellation, errors and exceptions only hide the bar.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.extra.TrendsView;
import com.ixvelor.android.LeziyouNew.service.TrendsService;

public class TrendsActivity extends BaseActivity implements TeemaxListener 
{
	private static final String TAG = "TrendsActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		// functionView is inherited from BaseActivity and must be set here before initData uses
		// it.
		functionView = new TrendsView(this);
		initData();
	}

	private void initData() {
		functionView.showProgressBar();
		TrendsService.getTrendsList(this);
	}

	@Override
	public void onCancel() {
		functionView.hideProgressBar();
	}

	@Override
	public void onDbComplete(String methodName, Object data) {
	}

	@Override
	public void onError(Exception e) {
		functionView.hideProgressBar();
	}

	@Override
	public void onException(Exception e) {
		functionView.hideProgressBar();
	}

	@Override
	public void onNetWorkComplete(String methodName, Object data) {
		functionView.hideProgressBar();
		try {
			// Exceptions from showData are printed and otherwise ignored, with the bar already
			// hidden.
			functionView.showData(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
