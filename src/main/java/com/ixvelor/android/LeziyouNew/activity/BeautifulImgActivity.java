/*
 * Acts as a redirect: onCreate opens BeautifulGridActivity2 and finishes this activity. Its
 * listener callbacks hide a BeautifulListView's progress bar and pass only getBeautifulImgList
 * network results to that view.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.BeautifulListView;

public class BeautifulImgActivity extends BaseActivity implements TeemaxListener {
	private static final String TAG="BeautifulImgActivity："; 
	private 	BeautifulListView beautifulListView ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=new Intent(activity,BeautifulGridActivity2.class);
		activity.startActivity(intent);
		// Calling finish() right after startActivity drops this screen from the back stack, so
		// Back from the grid does not return here.
		finish();
	
	}

	@Override
	public void onDbComplete(String method, Object values) {
		beautifulListView.hideProgressBar();
		
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		beautifulListView.hideProgressBar();
		if (method.equals("getBeautifulImgList"))
			beautifulListView.showData(values);
	

	}


	@Override
	public void onException(Exception e) {
		beautifulListView.hideProgressBar();
	}

	@Override
	public void onError(Exception e) {
		beautifulListView.hideProgressBar();
	}

	@Override
	public void onCancel() {
		beautifulListView.hideProgressBar();
	}
}
