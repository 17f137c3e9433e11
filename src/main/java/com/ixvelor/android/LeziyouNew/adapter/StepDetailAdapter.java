/*
 * Shows one route step string per row; ArrayAdapter binds each element's toString into
 * textview_item, so no custom getView is needed.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.activity.StepDetailActivity;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 路线步骤列表,每行一条步骤文字。列表按引用保存,StepDetailView 原地刷新。
 */
public class StepDetailAdapter extends ArrayAdapter<String> {

	public StepDetailAdapter(StepDetailActivity activity, List<String> steps, ListView listView) {
		// Without a field id, ArrayAdapter casts the whole inflated row, so textview_item must
		// have a TextView as its root.
		super(activity, R.layout.textview_item, steps);
	}
}
