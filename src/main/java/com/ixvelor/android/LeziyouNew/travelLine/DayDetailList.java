/*
 * A FunctionView for one day's hotspot list: the constructor runs the base setup and then
 * initView, and both initView and showData are left empty.
 */
package com.ixvelor.android.LeziyouNew.travelLine;

import android.view.View;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;

/**
 * <p/>
 * 每一天的景点列表
 */
public class DayDetailList extends FunctionView<BaseActivity> {

	private static final long serialVersionUID = 155L;

	public DayDetailList(BaseActivity activity) {
		super(activity);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
	}

	@Override
	public <T> void showData(T... t) {
	}
}
