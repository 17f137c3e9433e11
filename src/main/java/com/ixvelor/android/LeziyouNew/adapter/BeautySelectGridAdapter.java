/*
 * Two-level picker. This adapter lists areas in one grid. Clicking an area marks it current and
 * fills a second grid with that area's spots through an anonymous SelectGridAdapter. Clicking a
 * spot calls onSpotSelected, which asks BeautifulImgService for that spot's images and passes the
 * listener for the result. Subclasses can override onSpotSelected to act after the request is
 * made.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.activity.BeautifulGridActivity;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgBean;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgItem;
import com.ixvelor.android.LeziyouNew.service.BeautifulImgService;
import com.ixvelor.android.leziyou_res.adapter.SelectGridAdapter;

import java.util.List;

/**
 * 美图筛选面板:上面的格子列出区域(BeautifulImgBean 的标题),点一个区域即高亮它,
 * 并在下面的格子列出该区域的景点(BeautifulImgItem 的描述);点景点按其 id 请求该景点的美图,
 * 结果以 "getBeautyDetail" 回到页面(showDataItem)。
 */
public class BeautySelectGridAdapter extends SelectGridAdapter<BeautifulImgBean>
		implements AdapterView.OnItemClickListener {
	private Activity activity;
	private TeemaxListener listener;
	private GridView itemGrid;

	public BeautySelectGridAdapter(BeautifulGridActivity activity, List<BeautifulImgBean> areas,
			GridView areaGrid, GridView itemGrid) {
		// BeautifulGridActivity fills both roles, as the host Activity and as the TeemaxListener
		// that gets the result.
		this(activity, activity, areas, areaGrid, itemGrid);
	}

	/**
	 * Lets a subclass pass the activity and the listener separately. It also registers this
	 * adapter as the area grid's click handler.
	 */
	protected BeautySelectGridAdapter(Activity activity, TeemaxListener listener,
			List<BeautifulImgBean> areas, GridView areaGrid, GridView itemGrid) {
		super(activity, areas);
		this.activity = activity;
		this.listener = listener;
		this.itemGrid = itemGrid;
		areaGrid.setOnItemClickListener(this);
	}

	@Override
	protected CharSequence getText(BeautifulImgBean area) {
		return area.getTitle();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setCurrPosition(position, 0);
		// Redraws the area grid so it reflects the current position just set.
		notifyDataSetChanged();
		// spots is final so the spot click handler can capture it. Each area click replaces both
		// the spot adapter and the spot handler, so a spot position always indexes the current
		// area's list.
		final List<BeautifulImgItem> spots = getItem(position).getImgs();
		itemGrid.setAdapter(new SelectGridAdapter<BeautifulImgItem>(activity, spots) {
			@Override
			protected CharSequence getText(BeautifulImgItem spot) {
				return spot.getDesc();
			}
		});
		itemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onSpotSelected(spots.get(position));
			}
		});
	}

	/**
	 * Sends the spot's id to BeautifulImgService together with the stored listener and activity.
	 */
	protected void onSpotSelected(BeautifulImgItem spot) {
		BeautifulImgService.getBeautyDetail(spot.getId(), listener, activity);
	}
}
