/*
 * Shows a pull-to-refresh list of raiders entries and routes each tap to one of two detail
 * screens, chosen by the title extra of the launching intent. initView binds the adapter once to
 * the data field, and showData refills that same list in place. The adapter and the tap handler
 * therefore always index the same items. Pulling down calls initData on the wrapper with the
 * argument "N".
 */
package com.ixvelor.android.leziyou_res.view.hotspot;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.net.torsalix.android.api.common.Out;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.RaidersCommonAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Raiders;
import com.ixvelor.android.leziyou_res.view.PullToRefreshBase;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.ArrayList;
import java.util.List;

public class RaidersCommonView extends BaseHotspotListView implements View.OnClickListener, AdapterView.OnItemClickListener{
	private static final String TAG = "RaidersCommonView";
	/**
	 * Backing list of mAdapter. It must be changed in place and never reassigned, or the adapter
	 * would keep showing the old list.
	 */
	private List<Raiders> data = new ArrayList<Raiders>();
	private ListView listView;
	private RaidersCommonAdapter mAdapter;
	private static final long serialVersionUID = 1L;

	public PullToRefreshListView refreshListView;

	public RaidersCommonView(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		Out.println(TAG, "onCreate");
		this.activity = activityWrapper.getActivity();
		this.view = activity.getLayoutInflater().inflate(R.layout.raiders_common_list, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		refreshListView = (PullToRefreshListView) view.findViewById(R.id.raiders_common_pull_list);
		refreshListView.setOnRefreshListener(new OnOrderRefreshListener());
		// The item listener goes on the inner ListView from the pull-to-refresh wrapper, since
		// that view reports the positions used to index data.
		listView = refreshListView.getRefreshableView();
		listView.setOnItemClickListener(this);
		mAdapter = new RaidersCommonAdapter(activity, data, listView);
		listView.setAdapter(mAdapter);
	}



	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = null;

		// The title extra must be present. The one fixed title opens the hotspot info screen with
		// just the id. Every other title opens the generic info screen with the whole Raiders
		// object and the title passed on.
		String title = activity.getIntent().getStringExtra("title");
		if (title.equals("景区概况")) {
			intent = AppMethod.getIntentByClassName(activity, "HotspotInfoActivity");
			intent.putExtra("hotspotId", data.get(position).getId());
		} else {
			intent = AppMethod.getIntentByClassName(activity, "RaidersCommonInfoActivity");
			// This compiles only because Raiders is Parcelable or Serializable, the two object
			// types putExtra accepts.
			intent.putExtra("raiders", data.get(position));
			intent.putExtra("title", title);
		}
		activity.startActivity(intent);
	}


	@SuppressWarnings("unchecked")
	@Override
	public <T> void showData(T... t) throws Exception {
		List<Raiders> list = (List<Raiders>) t[0];
		// Cleared before the check, so a null or empty list empties the view instead of keeping
		// old rows. For example, a list of 3 leaves data at 3, and the adapter redraws in either
		// case.
		data.clear();
		if (list != null && list.size() > 0) {
			data.addAll(list);
			Out.println(TAG, "showData override data size:"+data.size());
		}
		mAdapter.notifyDataSetChanged();

	}

	private class OnOrderRefreshListener implements PullToRefreshBase.OnRefreshListener {

		@Override
		public void onRefresh() {
			activityWrapper.invoke("initData", "N");
		}

	}
}
