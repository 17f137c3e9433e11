/*
 * Uses the base grid unchanged, so each cell shows the tag's string form and the selection follows
 * setCurrPosition.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.widget.GridView;

import com.ixvelor.android.leziyou_res.domain.Tag;

import java.util.List;

/**
 * 景点/酒店筛选格子(等级、地区、类型),每格显示 Tag 的名称(Tag.toString 即 tagName)。
 */
public class FilterAdapter extends SelectGridAdapter<Tag> {

	public FilterAdapter(Activity activity, List<Tag> tags, GridView gridView) {
		super(activity, tags);
	}
}
