/*
 * ListView with only the two-argument constructor, so it is built from layout XML.
 */
package com.ixvelor.android.leziyou_res.view.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的 ListView:高度展开到显示全部条目,便于放在 ScrollView 中(如专题详情的各栏目)。
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Same measure as MyHomeGridview: an AT_MOST height as large as a MeasureSpec allows makes
		// the list measure every row.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
