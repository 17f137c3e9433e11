/*
 * RaidersGridAdapter used by FoodGridActivity. All display logic comes from the parent, and this
 * type only narrows the activity type.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.widget.GridView;

import com.ixvelor.android.LeziyouNew.activity.FoodGridActivity;
import com.ixvelor.android.leziyou_res.domain.Raiders;

import java.util.List;

public class FoodGridAdapter extends RaidersGridAdapter {

	public FoodGridAdapter(FoodGridActivity activity, List<Raiders> data, GridView gridView) {
		super(activity, data, gridView);
	}
}
