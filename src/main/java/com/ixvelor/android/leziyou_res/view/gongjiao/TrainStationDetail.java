/*
 * Lets TrainStationDetailActivity build the NewTrainStationDetail page from an ActivityWrapper.
 */
package com.ixvelor.android.leziyou_res.view.gongjiao;

import com.ixvelor.android.LeziyouNew.activity.TrainStationDetailActivity;
import com.ixvelor.android.LeziyouNew.train.NewTrainStationDetail;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

/**
 * TrainStationDetailActivity 通过反射创建的车站车次页,即 NewTrainStationDetail。
 */
public class TrainStationDetail extends NewTrainStationDetail {

	private static final long serialVersionUID = 1L;

	public TrainStationDetail(ActivityWrapper activityWrapper) {
		// The cast throws ClassCastException unless the wrapped activity is a
		// TrainStationDetailActivity.
		super((TrainStationDetailActivity) activityWrapper.getActivity());
	}

	/** 供 invokeMethod 按参数类型匹配(它匹配不到可变参数方法) */
	public void showData(Object data) throws Exception {
		// Declares throws Exception, so whatever the parent's showData throws reaches the caller
		// unchanged.
		super.showData(data);
	}
}
