/*
 * Loads and lists guide entries from a URL given in the intent, with RaidersCommonView drawing the
 * list and RaidersService fetching the data. onCreate reads the "title" and "url" extras, puts the
 * title on the view, then calls initData("Y"), which shows the progress bar and starts the request
 * with this activity as the listener. Results come back through onDbComplete or onNetWorkComplete.
 * Each one hides the progress bar, shows the data only for the method "getWenzhouOverview", and
 * ends any pull-to-refresh. Error and cancel callbacks do nothing.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.service.RaidersService;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.view.hotspot.RaidersCommonView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;
import com.ixvelor.android.wenzhou.R;

/**
 * 通用攻略信息列表
 */
public class RaidersCommonActivity extends BaseActivity implements
		TeemaxListener, View.OnClickListener {
	private static final String TAG = "RaidersCommonActivity";

	private RaidersCommonView functionView;

	private View btn_back;

	private RaidersCommonActivity context;

	private String url;

	/** 标题 */
	private String title;

	public static final int UPDATA_LOCATION_MARK = 1;

	// ================================================================================
	// LifeCycle Methods
	// ================================================================================

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "onCreate");
		context = this;

		functionView = new RaidersCommonView(new ActivityWrapper(this.activity));

		Intent intent = this.getIntent();

		// 功能标题
		title = intent.getStringExtra("title");

		url = intent.getStringExtra("url");

		functionView.setTitle(title);

		initData("Y");
		initView();
	}

	/**
	 * "Y" shows the progress bar before loading, and any other value reloads without it; a null
	 * flag throws NullPointerException on equals.
	 */
	public void initData(String flag) {
		if (flag.equals("Y")) {
			functionView.showProgressBar();
		}
		// Passes this activity as the listener, so the result arrives in onDbComplete or
		// onNetWorkComplete below.
		RaidersService.getOverviewOther(this, context, url);
	}

	private void initView() {
		btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				context.finish();
			}
		});
	}

	// ================================================================================
	// Network Operator Methods
	// ================================================================================

	public void onError(Exception e) {
	}

	public void onException(Exception e) {
	}

	public void onCancel() {
	}

	public void onDbComplete(String method, Object values) {
		Out.println(TAG, "onDbComplete method:" + method);
		functionView.hideProgressBar();
		// An exception thrown by showData is only printed, and it also skips onRefreshComplete,
		// because both calls sit in the same try.
		try {
			if (method.equals("getWenzhouOverview")) {
				functionView.showData(values);
			}
			// refreshListView may be null, so refresh completion is signalled only when the view
			// has one.
			if (functionView.refreshListView != null) {
				functionView.refreshListView.onRefreshComplete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles a network result exactly as onDbComplete handles a database result.
	 */
	public void onNetWorkComplete(String method, Object values) {
		Out.println(TAG, "onNetWorkComplete method:" + method);
		functionView.hideProgressBar();
		try {
			if (method.equals("getWenzhouOverview")) {
				functionView.showData(values);
			}
			if (functionView.refreshListView != null) {
				functionView.refreshListView.onRefreshComplete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// The switch has no cases, so clicks that reach this listener do nothing.
		switch (v.getId()) {

		}
	}

}
