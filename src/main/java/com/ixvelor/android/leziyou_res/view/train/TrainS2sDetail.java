/*
 * Lets a station-to-station train page be built from an ActivityWrapper, and adds a
 * single-argument showData that passes straight to the parent. The wrapped activity must be a
 * TrainS2sDetailActivity, or the constructor throws ClassCastException.
 */
package com.ixvelor.android.leziyou_res.view.train;

import com.ixvelor.android.LeziyouNew.activity.TrainS2sDetailActivity;
import com.ixvelor.android.LeziyouNew.train.NewTrainS2sDetail;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

/**
 * TrainS2sDetailActivity 通过反射创建的站到站车次页,即 NewTrainS2sDetail。
 */
public class TrainS2sDetail extends NewTrainS2sDetail {

	private static final long serialVersionUID = 1L;

	public TrainS2sDetail(ActivityWrapper activityWrapper) {
		super((TrainS2sDetailActivity) activityWrapper.getActivity());
	}

	/** 供 invokeMethod 按参数类型匹配(它匹配不到可变参数方法) */
	public void showData(Object data) throws Exception {
		super.showData(data);
	}
}
