/*
 * Screen for a hotspot list whose taps open either a hotel screen or a hotspot screen, chosen by
 * the "op" extra of the launching intent. The constructor inflates the layout, records that code
 * and runs the common setup. initView and showData have empty bodies here, so this class binds no
 * list and never fills data.
 */
package com.ixvelor.android.leziyou_res.view.hotspot;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.net.torsalix.android.api.common.Out;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.HotspotListAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.ArrayList;
import java.util.List;

public class RaidersListView extends BaseHotspotListView implements View.OnClickListener, AdapterView.OnItemClickListener{
	private static final String TAG = "HotspotListView";
	private List<Hotspot> data = new ArrayList<Hotspot>();
	private HotspotListAdapter mAdapter;
	private static final long serialVersionUID = 1L;

	public PullToRefreshListView refreshListView;

	/**
	 * Read once from the "op" extra in the constructor and compared case-insensitively on each
	 * tap, so it has to be non-null by then.
	 */
	private String operatCode;

	public RaidersListView(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		Out.println(TAG, "onCreate");
		this.activity = activityWrapper.getActivity();
		this.view = activity.getLayoutInflater().inflate(R.layout.raiders_list, null);
		activity.setContentView(view);
		operatCode = activity.getIntent().getStringExtra("op");
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
	}



	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes data directly, so it has to follow the order in which the rows were
		// shown.
		Hotspot hotspot = (Hotspot) data.get(position);
		Intent intent = null;
		Out.println(TAG, "operatCode:"+operatCode);
		if (operatCode.equalsIgnoreCase("ZHUSU")) { // 住宿
			intent = AppMethod.getIntentByClassName(activity, "HotelInfoActivity");
		} else {
			intent = AppMethod.getIntentByClassName(activity, "HotspotInfoActivity");
		}

		// Both target screens receive only the hotspot id, under the same key.
		intent.putExtra("hotspotId", hotspot.getId());
		activity.startActivity(intent);
	}

	@Override
	public <T> void showData(T... t) throws Exception {
	}
}
