/*
 * Sorts every scroll change into exactly one callback. onTop fires when the vertical offset is
 * zero or less, onBottom when the visible window reaches the first child's measured height, and
 * onScroll otherwise.
 */
package com.ixvelor.android.LeziyouNew.baseView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滚动到顶部、底部或中途时通知监听器的 ScrollView(用于分批加载图片)。
 */
public class LazyScrollView extends ScrollView {

	public interface OnScrollListener {
		void onBottom();

		void onTop();

		void onScroll();
	}

	private OnScrollListener onScrollListener;

	public LazyScrollView(Context context) {
		super(context);
	}

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Without a listener, the override only passes the change on to ScrollView.
		if (onScrollListener == null) {
			return;
		}
		View child = getChildAt(0);
		if (t <= 0) {
			onScrollListener.onTop();
		} else if (child != null && t + getHeight() >= child.getMeasuredHeight()) {
			onScrollListener.onBottom();
		} else {
			onScrollListener.onScroll();
		}
	}
}
