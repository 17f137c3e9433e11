/*
 * TrainTimeAdapter variant for station-to-station results. It supplies each train's departure time
 * as getThird and its arrival time as getFourth.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import com.ixvelor.android.LeziyouNew.activity.TrainS2sDetailActivity;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;

import java.util.List;

/**
 * 站到站查询结果:出发时间和到达时间。
 */
public class S2sAdapter extends TrainTimeAdapter {

	public S2sAdapter(List<TrainTime> data, TrainS2sDetailActivity activity) {
		super(activity, data);
	}

	@Override
	protected String getThird(TrainTime t) {
		return t.getStartTime();
	}

	@Override
	protected String getFourth(TrainTime t) {
		return t.getArriveTime();
	}
}
