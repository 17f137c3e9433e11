/*
 * Watches touches before its children see them. A down event arms the view. An upward drag beyond
 * the touch slop, while the first child cannot scroll further down, fires the listener once; the
 * view then waits for finishRefreshing.
 */
package com.ixvelor.android.LeziyouNew.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 上拉加载更多的容器:内容(第一个子视图)已滚到底时用户继续向上拖动,通知监听器加载;
 * 每次拖动最多通知一次,finishRefreshing() 之前不会再次通知。
 */
public class RefreshableMoreView extends LinearLayout {

	public interface PullToRefreshMoreListener {
		void onRefreshMore();
	}

	private PullToRefreshMoreListener listener;
	/**
	 * refreshing blocks new calls until finishRefreshing runs; armed allows at most one call per
	 * gesture.
	 */
	private boolean refreshing, armed;
	private float downY;

	public RefreshableMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** id 区分同一界面上的多个刷新视图 */
	public void setOnRefreshMoreListener(PullToRefreshMoreListener listener, int id) {
		this.listener = listener;
	}

	public void finishRefreshing() {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			armed = true;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && armed && listener != null && !refreshing
				&& downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			View content = getChildAt(0);
			// A false result from canScrollVertically(1) means the content is already at its
			// bottom edge.
			if (content != null && !content.canScrollVertically(1)) {
				refreshing = true;
				armed = false;
				listener.onRefreshMore();
			}
		}
		// Events are always passed on, so the children keep scrolling while the listener fires.
		return super.dispatchTouchEvent(ev);
	}
}
