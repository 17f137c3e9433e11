/*
 * Creates a BeautyDetailView and listens for its requests, hiding that view's progress bar in
 * every callback. Only a getBeautyDetail network result that is a Map reaches showData, and any
 * exception showData throws is printed rather than ending the activity.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.BeautyDetailView;

import java.util.Map;

public class BeautyDetailActivity extends BaseActivity implements TeemaxListener {
	public  BeautyDetailView  beautyDetailView ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		beautyDetailView = new BeautyDetailView(this);
	}

	/**
	 * Database results are not displayed; they only hide the progress bar.
	 */
	@Override
	public void onDbComplete(String method, Object values) {
		beautyDetailView.hideProgressBar();
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		beautyDetailView.hideProgressBar();
		
		if (method.equals("getBeautyDetail") && values != null
			    && values instanceof Map) { 
			try {
				beautyDetailView.showData(values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onException(Exception e) {
		beautyDetailView.hideProgressBar();
	}

	@Override
	public void onError(Exception e) {
		beautyDetailView.hideProgressBar();
	}


	@Override
	public void onCancel() {
		beautyDetailView.hideProgressBar();
	}
}
