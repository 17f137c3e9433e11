/*
 * Same adapter as PullToRefreshGridView, but built on the handmark PullToRefreshListView.
 */
package com.ixvelor.android.leziyou_res.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.R;

/**
 * 下拉刷新列表。不向 ListView 添加头尾视图,因此 onItemClick 的 position 与数据下标一致,
 * getAdapter() 也返回原适配器。
 */
public class PullToRefreshListView extends com.handmark.pulltorefresh.library.PullToRefreshListView
		implements PullToRefreshBase {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void handleStyledAttributes(TypedArray a) {
		// Unlike the grid version this does not call super.handleStyledAttributes, so whatever the
		// parent would do with the styled attributes is skipped and only the mode default is
		// applied.
		if (!a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
			setMode(Mode.BOTH);
		}
	}

	public void setOnRefreshListener(final PullToRefreshBase.OnRefreshListener listener) {
		// Wraps the caller's listener the same way as the grid version; the library's view
		// argument is not passed on.
		setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> view) {
				listener.onRefresh();
			}
		});
	}
}
