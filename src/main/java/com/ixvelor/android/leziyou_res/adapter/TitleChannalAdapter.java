/*
 * Shows the given names, one per textview_item row, using ArrayAdapter's default text binding.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.ixvelor.android.leziyou_res.R;

/**
 * 标题下拉框中的频道名称列表。
 */
public class TitleChannalAdapter extends ArrayAdapter<String> {

	public TitleChannalAdapter(Activity activity, String[] names) {
		super(activity, R.layout.textview_item, names);
	}
}
