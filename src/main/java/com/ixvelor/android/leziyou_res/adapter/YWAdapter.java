/*
 * Shows each map's name value in a selectable grid cell; a missing key appears as the text null.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;

import java.util.List;
import java.util.Map;

/**
 * 线路天数筛选格子(一日游、二日游…),每格显示 Map 中的 "name"。
 */
public class YWAdapter extends SelectGridAdapter<Map<String, Object>> {

	public YWAdapter(Activity activity, List<Map<String, Object>> items) {
		super(activity, items);
	}

	@Override
	protected CharSequence getText(Map<String, Object> item) {
		return String.valueOf(item.get("name"));
	}
}
