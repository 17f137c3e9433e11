/*
 * Shows panorama spots in a grid and opens a detail screen for the tapped one. The constructor
 * inflates the layout, makes it the activity's content and then wires the grid, so showData can
 * only run after construction. Each showData call installs a fresh adapter for a non-empty list,
 * or clears the grid and shows the empty-state view. Taps read the spot back from whichever
 * adapter is current.
 */
package com.ixvelor.android.leziyou_res.view.hotspot;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.Spot720ListAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Spot720;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.List;

/**
 * 全景浏览列表
 */
public class PanoramicListView extends BaseHotspotListView implements View.OnClickListener, AdapterView.OnItemClickListener{

	private static final String TAG = "PanoramicListView:";

	private GridView gridView;

	private View noDataView;

	public PanoramicListView(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		this.activity = activityWrapper.getActivity();
		// Inflated with no parent and then set as the whole content view, replacing what the
		// activity showed before.
		this.view = activity.getLayoutInflater().inflate(R.layout.panoramic_grid_layout, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		gridView = (GridView) view.findViewById(R.id.panoramic_grid);
		gridView.setOnItemClickListener(this);
		noDataView = view.findViewById(R.id.special_nodata_view);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter comes from the clicked grid rather than a field, so it is always the one
		// built by the last showData call.
		Spot720ListAdapter mAdapter = (Spot720ListAdapter) parent.getAdapter();
		Spot720 spot720 = (Spot720) mAdapter.getItem(position);
		// The target screen is resolved by name through AppMethod. The extras carry the spot's id,
		// the full-sight value from its attributes, its coordinates and its title.
		Intent intent = AppMethod.getIntentByClassName(activity, "PanoramaImgActivity");
		intent.putExtra("id", spot720.getId());
		intent.putExtra("fullSight", spot720.getAttr().getFullSight());
		intent.putExtra("lng", spot720.getLng());
		intent.putExtra("lat", spot720.getLat());
		intent.putExtra("title", spot720.getTitle());

		activity.startActivity(intent);
	}

	public <T> void showData(T... t) throws Exception {

		// The first argument must be the spot list. A call with no arguments fails with an index
		// error, and a non-list fails with a cast error.
		List<Spot720> list = (List<Spot720>) t[0];

		if (list != null && list.size() > 0) {
			Spot720ListAdapter mAdapter = new Spot720ListAdapter(activity, list, gridView);
			gridView.setAdapter(mAdapter);
			gridView.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
		} else {
			// Removing the adapter leaves no old items bound to the hidden grid.
			gridView.setAdapter(null);
			gridView.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
		}
	}

}
