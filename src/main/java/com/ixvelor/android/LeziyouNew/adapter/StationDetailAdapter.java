/*
 * Reuses TrainTimeAdapter's item_trains rows and fills only the two variable columns, taking each
 * TrainTime's whole-route start and end station through the getThird and getFourth hooks.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import com.ixvelor.android.LeziyouNew.activity.TrainStationDetailActivity;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;

import java.util.List;

/**
 * 车站查询结果:表头第三、四列改为"起点""终点",显示全程始发站和终到站。
 */
public class StationDetailAdapter extends TrainTimeAdapter {

	public StationDetailAdapter(TrainStationDetailActivity activity, List<TrainTime> data) {
		super(activity, data);
	}

	@Override
	protected String getThird(TrainTime t) {
		return t.getTotalStartStation();
	}

	@Override
	protected String getFourth(TrainTime t) {
		return t.getTotalendStation();
	}
}
