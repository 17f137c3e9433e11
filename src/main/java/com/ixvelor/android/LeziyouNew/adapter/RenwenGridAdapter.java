/*
 * RaidersGridAdapter used by RenwenGridActivity. It inherits all display logic and only narrows
 * the activity type.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.widget.GridView;

import com.ixvelor.android.LeziyouNew.activity.RenwenGridActivity;
import com.ixvelor.android.leziyou_res.domain.Raiders;

import java.util.List;

public class RenwenGridAdapter extends RaidersGridAdapter {

	public RenwenGridAdapter(RenwenGridActivity activity, List<Raiders> data, GridView gridView) {
		super(activity, data, gridView);
	}
}
