/*
 * Hosts the travel line list. onCreate only builds a TravelLineList view for this activity, and
 * the listener callbacks hide its progress bar when replies arrive. Only network results named
 * getRecommenedLineList are handed to the view. getTagsSelectors asks HotspotService for tag
 * selectors of the travel-line category in the current city.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.common.LeziyouConstant;
import com.ixvelor.android.LeziyouNew.service.HotspotService;
import com.ixvelor.android.LeziyouNew.travelLine.TravelLineList;
import com.ixvelor.android.leziyou_res.common.ShareValue;

public class TravelLineListActivity extends BaseActivity implements TeemaxListener {
	private static final String TAG = "TravelLineListActivity:";
	private TravelLineList lineListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		lineListView = new TravelLineList(this);
	}

	@Override
	public void onDbComplete(String methodName, Object data) {
		// Database results are not shown; only the progress bar is hidden.
		lineListView.hideProgressBar();
	}

	@Override
	public void onNetWorkComplete(String methodName, Object data) {
		lineListView.hideProgressBar();
		if (methodName.equals("getRecommenedLineList")) {
			lineListView.showData(data);
		}
	}

	@Override
	public void onException(Exception e) {
		lineListView.hideProgressBar();
	}

	@Override
	public void onError(Exception e) {
		lineListView.hideProgressBar();
	}

	@Override
	public void onCancel() {
		lineListView.hideProgressBar();
	}

	public void getTagsSelectors() {
		// The city id comes from shared preferences under "cityId"; the category is
		// LeziyouConstant.TRAVELLINE as a string, and this activity receives the reply.
		String areaId = ShareValue.getSharePreferenceInstance(activity).getShareValue("cityId");
		String appId = "133";
		HotspotService.getTagsSelects(this.getDatabaseHelper(), this, String.valueOf(LeziyouConstant.TRAVELLINE), areaId, appId);
	}

}
