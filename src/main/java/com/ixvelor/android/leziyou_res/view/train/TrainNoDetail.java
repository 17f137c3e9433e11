/*
 * Lets a train stops page be built from an ActivityWrapper, and adds a single-argument showData
 * that passes straight to the parent. The wrapped activity must be a BaseActivity, or the
 * constructor throws ClassCastException.
 */
package com.ixvelor.android.leziyou_res.view.train;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.train.NewTrainNoDetail;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

/**
 * TrainNoDetailActivity 通过反射创建的车次经停站页,即 NewTrainNoDetail。
 */
public class TrainNoDetail extends NewTrainNoDetail {

	private static final long serialVersionUID = 1L;

	public TrainNoDetail(ActivityWrapper activityWrapper) {
		super((BaseActivity) activityWrapper.getActivity());
	}

	/** 供 invokeMethod 按参数类型匹配(它匹配不到可变参数方法) */
	public void showData(Object data) throws Exception {
		super.showData(data);
	}
}
