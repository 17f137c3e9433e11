/*
 * Hosts a RenwenNewGridView with three data sections, keyed "1", "2" and "3". The section is
 * chosen by the numeric suffix of the callback's method name. "getRenwenNewList" results fill a
 * section, and only section 1 also triggers showData. "updateRenwenNewList" results end the
 * pull-to-refresh and merge into a section. A String result ends the refresh and is shown as a
 * toast.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.RenwenNewGridView;

import java.util.Map;

public class RenwenNewGridActivity extends BaseActivity implements TeemaxListener {
	private RenwenNewGridView foodListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		foodListView = new RenwenNewGridView(this);
	}
	@Override
	public void onDbComplete(String method, Object values) {
		// Local-data results only hide the progress bar; they are not passed on to the grid.
		foodListView.hideProgressBar();
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		foodListView.hideProgressBar();
		if (values instanceof String) {
			foodListView.refreshView.onRefreshComplete();
			ToastMsg(values.toString());
		} else if (method.equals("getRenwenNewList" + "1")) {
			try {
				// Section 1 is set before showData, so the first section's data is in place when
				// the view is drawn.
				foodListView.setFoodGridData("1", (Map) values);
				foodListView.showData(values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (method.equals("getRenwenNewList" + "2")) {
			try {
				foodListView.setFoodGridData("2", (Map) values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (method.equals("getRenwenNewList" + "3")) {
			try {
				foodListView.setFoodGridData("3", (Map) values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (method.equals("updateRenwenNewList" + "1")) {
			try {
				// Refresh is marked complete before the merge, so a cast failure in the merge
				// still ends the refresh.
				foodListView.refreshView.onRefreshComplete();
				foodListView.updateFoodGridData("1", (Map) values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (method.equals("updateRenwenNewList" + "2")) {
			try {
				foodListView.refreshView.onRefreshComplete();
				foodListView.updateFoodGridData("2", (Map) values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (method.equals("updateRenwenNewList" + "3")) {
			try {
				foodListView.refreshView.onRefreshComplete();
				foodListView.updateFoodGridData("3", (Map) values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onException(Exception e) {
		foodListView.hideProgressBar();
		foodListView.refreshView.onRefreshComplete();
	}

	@Override
	public void onError(Exception e) {
		foodListView.hideProgressBar();
		foodListView.refreshView.onRefreshComplete();
	}

	@Override
	public void onCancel() {
	}

}
