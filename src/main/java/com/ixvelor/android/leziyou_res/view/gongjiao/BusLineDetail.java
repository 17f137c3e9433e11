/*
 * Lets BusLineDetailActivity build the NewBusLineDetail page from an ActivityWrapper.
 */
package com.ixvelor.android.leziyou_res.view.gongjiao;

import com.ixvelor.android.LeziyouNew.activity.BusLineDetailActivity;
import com.ixvelor.android.LeziyouNew.gongjiao.NewBusLineDetail;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

/**
 * BusLineDetailActivity 通过反射创建的公交线路页,即 NewBusLineDetail。
 */
public class BusLineDetail extends NewBusLineDetail {

	private static final long serialVersionUID = 1L;

	public BusLineDetail(ActivityWrapper activityWrapper) {
		// The cast throws ClassCastException unless the wrapped activity is a
		// BusLineDetailActivity.
		super((BusLineDetailActivity) activityWrapper.getActivity());
	}

	/** 供 invokeMethod 按参数类型匹配(它匹配不到可变参数方法) */
	public void showData(Object data) {
		super.showData(data);
	}
}
