/*
 * GridView that measures itself to its full content height.
 */
package com.ixvelor.android.leziyou_res.view.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView:高度展开到显示全部行,便于放在 ScrollView 中。
 */
public class MyHomeGridview extends GridView {

	public MyHomeGridview(Context context) {
		super(context);
	}

	public MyHomeGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
		// MeasureSpec, and AT_MOST lets the grid take all the height its rows need.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
