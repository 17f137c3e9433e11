package com.ixvelor.android.leziyou_res.view;

/**
 * 旧版下拉刷新接口(监听器 onRefresh() 无参数)。PullToRefreshListView / PullToRefreshGridView
 * 在 handmark PullToRefresh 库上实现它:未在布局中指定 ptrMode 时上拉、下拉都可刷新。
 */
public interface PullToRefreshBase {

	interface OnRefreshListener {
		void onRefresh();
	}

	void setOnRefreshListener(OnRefreshListener listener);
}
