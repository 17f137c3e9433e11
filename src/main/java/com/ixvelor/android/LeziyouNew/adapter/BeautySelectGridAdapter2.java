/*
 * Area and spot picker that also hides the panel holding both grids once a spot is chosen.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ixvelor.android.LeziyouNew.activity.BeautifulGridActivity2;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgBean;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgItem;

import java.util.List;

/**
 * 同 BeautySelectGridAdapter,选定景点后收起筛选面板。
 */
public class BeautySelectGridAdapter2 extends BeautySelectGridAdapter {
	private ViewGroup selectPanel;

	public BeautySelectGridAdapter2(BeautifulGridActivity2 activity, List<BeautifulImgBean> areas,
			GridView areaGrid, GridView itemGrid, ViewGroup selectPanel) {
		super(activity, activity, areas, areaGrid, itemGrid);
		this.selectPanel = selectPanel;
	}

	@Override
	protected void onSpotSelected(BeautifulImgItem spot) {
		// The panel is set to GONE only after the detail request has been issued by super.
		super.onSpotSelected(spot);
		selectPanel.setVisibility(View.GONE);
	}
}
