/*
 * A hotspot list view whose hooks (initView, showData, showTag, hideSelect and
 * showDistrictGridView) all have empty bodies, so it draws nothing unless a subclass overrides
 * them.
 */
package com.ixvelor.android.leziyou_res.view.hotspot;

import android.app.Activity;
import android.view.View;

import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.leziyou_res.domain.Tag;
import com.ixvelor.android.leziyou_res.view.FunctionView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.List;

public class BaseHotspotListView extends FunctionView<Activity> {

	private static final long serialVersionUID = 1L;

	public BaseHotspotListView(ActivityWrapper activityWrapper) {
		// The only work done is handing activityWrapper to FunctionView.
		super(activityWrapper);
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public <T> void showData(T... t) throws Exception {

	}

	public void showTag(List<Tag> tags) {
		
	}

	public void hideSelect() {
		
	}

	public void showDistrictGridView(List<Area> areas) {
		
	}

}
