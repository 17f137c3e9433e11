/*
 * RaidersGridAdapter used by RenwenNewGridActivity. It adds no behaviour and only narrows the
 * activity type of the shared parent.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.widget.GridView;

import com.ixvelor.android.LeziyouNew.activity.RenwenNewGridActivity;
import com.ixvelor.android.leziyou_res.domain.Raiders;

import java.util.List;

public class RenwenNewGridAdapter extends RaidersGridAdapter {

	public RenwenNewGridAdapter(RenwenNewGridActivity activity, List<Raiders> data, GridView gridView) {
		super(activity, data, gridView);
	}
}
