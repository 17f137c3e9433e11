/*
 * Shows a video list. onCreate builds a VideoListView for this activity and shows its progress bar
 * without starting a request itself. The listener callbacks below hide the bar when a reply
 * arrives. Only network results named getVideoList with non-null data are passed to the view.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.VideoListView;

/**
 * 视频列表类
 * 显示视频列表
 */
public class VideoListActivity extends BaseActivity implements TeemaxListener{

	/** 视频的显示类 */
	private VideoListView videoListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		videoListView = new VideoListView(this);
		// The bar is shown before any data arrives; each callback hides it.
		videoListView.showProgressBar();
	}

	@Override
	public void onCancel() {
		videoListView.hideProgressBar();
	}


	@Override
	public void onDbComplete(String methodName, Object data) {
		videoListView.hideProgressBar();
	}

	@Override
	public void onError(Exception e) {
		videoListView.hideProgressBar();
	}

	@Override
	public void onException(Exception e) {
		videoListView.hideProgressBar();
	}

	@Override
	public void onNetWorkComplete(String methodName, Object data) {
		videoListView.hideProgressBar();
		try {
			// A null result or another method name leaves the list unchanged, and showData errors
			// are printed rather than thrown.
			if (methodName.equals("getVideoList") && data!=null ) {
				videoListView.showData(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
