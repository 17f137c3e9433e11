/*
 * Behaves exactly like the first channel grid; the subclass only gives the second group its own
 * adapter type.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.widget.GridView;

import com.ixvelor.android.leziyou_res.domain.Channel;

import java.util.List;

/**
 * 首页第二组频道格子,格子与第一组相同。
 */
public class SecondGridAdapter extends FirstGridAdapter {

	public SecondGridAdapter(List<Channel> data, Activity activity, GridView gridView) {
		super(data, activity, gridView);
	}
}
