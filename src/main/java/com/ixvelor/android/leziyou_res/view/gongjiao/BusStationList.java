/*
 * Lets BusStationListActivity build the NewBusStationList page from an ActivityWrapper.
 */
package com.ixvelor.android.leziyou_res.view.gongjiao;

import com.ixvelor.android.LeziyouNew.activity.BusStationListActivity;
import com.ixvelor.android.LeziyouNew.gongjiao.NewBusStationList;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

/**
 * BusStationListActivity 通过反射创建的经过某站的线路列表,即 NewBusStationList。
 */
public class BusStationList extends NewBusStationList {

	private static final long serialVersionUID = 1L;

	public BusStationList(ActivityWrapper activityWrapper) {
		// The cast throws ClassCastException unless the wrapped activity is a
		// BusStationListActivity.
		super((BusStationListActivity) activityWrapper.getActivity());
	}

	/** 供 invokeMethod 按参数类型匹配(它匹配不到可变参数方法) */
	public void showData(Object data) {
		super.showData(data);
	}
}
