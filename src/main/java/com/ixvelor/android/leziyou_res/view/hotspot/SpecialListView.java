/*
 * Shows hotspots in a pull-to-refresh list and opens a detail screen for the tapped one. initView
 * binds the adapter once to the data field and hides the back button. showData(List) then refills
 * that list in place and redraws, so adapter rows and tap positions share one list. The varargs
 * showData required by the base class is empty here, so data only arrives through the List
 * overload. Pulling down calls initData on the wrapper with "N".
 */
package com.ixvelor.android.leziyou_res.view.hotspot;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.net.torsalix.android.api.common.Out;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.SpecialListAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.view.PullToRefreshBase;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.ArrayList;
import java.util.List;

public class SpecialListView extends BaseHotspotListView implements View.OnClickListener, AdapterView.OnItemClickListener{

	private static final String TAG = "HotspotHotelListView";
	/**
	 * Backing list of mAdapter. It is cleared and refilled in place and never replaced.
	 */
	private List<Hotspot> data = new ArrayList<Hotspot>();
	public PullToRefreshListView refreshListView;
	private ListView listView;
	private View noDataView;
	private SpecialListAdapter mAdapter;
	private static final long serialVersionUID = 1L;

	private View btn_back;

	public SpecialListView(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		this.activity = activityWrapper.getActivity();
		this.view = activity.getLayoutInflater().inflate(R.layout.special_list_layout, null);
		activity.setContentView(view);
		initCommenView();
		// initView has to run before showData, because mAdapter is created there and showData uses
		// it without a null check.
		initView(view);
	}

	@Override
	public void initView(View view) {
		refreshListView = (PullToRefreshListView) view.findViewById(R.id.special_pull_list);
		refreshListView.setOnRefreshListener(new OnOrderRefreshListener());
		listView = refreshListView.getRefreshableView();
		listView.setOnItemClickListener(this);
		mAdapter = new SpecialListAdapter(activity, data, listView);
		listView.setAdapter(mAdapter);
		noDataView = view.findViewById(R.id.special_nodata_view);
		btn_back = view.findViewById(R.id.btn_back);
		// The back button comes from the layout this screen shares with VideoListView and is
		// hidden only here.
		btn_back.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Hotspot hotspot = (Hotspot) data.get(position);
		// The detail screen is looked up through AppMethod by the name given here and receives
		// only the hotspot id.
		Intent intent = AppMethod.getIntentByClassName(activity, "SpecialListView");
		intent.putExtra("hotspotId", hotspot.getId());
		activity.startActivity(intent);
	}

	@Override
	public <T> void showData(T... t) throws Exception {
	}

	/**
	 * For a List argument, Java binds this overload rather than the varargs one because
	 * fixed-arity methods are resolved first. For example, a list of 5 leaves 5 rows in data,
	 * while null or empty leaves 0 and still triggers a redraw.
	 */
	public void showData(List<Hotspot> list) {
		data.clear();
		if (list != null && list.size() > 0) {
			data.addAll(list);
			Out.println(TAG, "showData data size:"+data.size());
		}
		mAdapter.notifyDataSetChanged();
		Out.println(TAG, "showData data notifyDataSetChanged");
	}


	private class OnOrderRefreshListener implements PullToRefreshBase.OnRefreshListener {

		@Override
		public void onRefresh() {
			activityWrapper.invoke("initData", "N");
		}

	}

}
