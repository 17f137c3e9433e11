/*
 * Hosts a RenwenGridView and acts as its result listener. Whenever a load finishes, fails or
 * errors, the progress bar is hidden and the pull-to-refresh ends. A String result is shown as a
 * toast. Otherwise, a "getRenwenList" result goes to the view. Cancellation leaves the view as it
 * is.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.RenwenGridView;

public class RenwenGridActivity extends BaseActivity implements TeemaxListener {
	private RenwenGridView renwenGridView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is created with this activity, which presumably provides its layout and
		// listener.
		renwenGridView = new RenwenGridView(this);
	}
	@Override
	public void onDbComplete(String method, Object values) {
		renwenGridView.hideProgressBar();
		renwenGridView.refreshView.onRefreshComplete();
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		renwenGridView.hideProgressBar();
		renwenGridView.refreshView.onRefreshComplete();
		// A String payload is taken as a message, so it is never passed to showData even when the
		// method name matches.
		if (values instanceof String) {
			ToastMsg(values.toString());
		} else if (method.equals("getRenwenList")) {
			try {
				renwenGridView.showData(values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onException(Exception e) {
		renwenGridView.hideProgressBar();
		renwenGridView.refreshView.onRefreshComplete();
	}

	@Override
	public void onError(Exception e) {
		renwenGridView.hideProgressBar();
		renwenGridView.refreshView.onRefreshComplete();
	}

	@Override
	public void onCancel() {
	}

}
