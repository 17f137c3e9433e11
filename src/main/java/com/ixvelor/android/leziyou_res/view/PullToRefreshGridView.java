/*
 * Wraps the handmark PullToRefreshGridView so callers can register the parameterless listener from
 * PullToRefreshBase.
 */
package com.ixvelor.android.leziyou_res.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.R;

/**
 * 下拉刷新网格。
 */
public class PullToRefreshGridView extends com.handmark.pulltorefresh.library.PullToRefreshGridView
		implements PullToRefreshBase {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void handleStyledAttributes(TypedArray a) {
		super.handleStyledAttributes(a);
		// Runs after the parent has read the XML attributes, so an explicit ptrMode in the layout
		// is kept and only a missing one becomes BOTH.
		if (!a.hasValue(R.styleable.PullToRefresh_ptrMode)) {
			setMode(Mode.BOTH);
		}
	}

	public void setOnRefreshListener(final PullToRefreshBase.OnRefreshListener listener) {
		// Wraps the caller's listener; the view the library passes in is dropped, and a null
		// listener throws only when a refresh actually fires.
		setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<GridView>() {
			@Override
			public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<GridView> view) {
				listener.onRefresh();
			}
		});
	}
}
