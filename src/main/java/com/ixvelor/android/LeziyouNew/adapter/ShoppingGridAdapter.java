/*
 * Adds nothing of its own: the activity, Raiders list and grid view go straight to
 * RaidersGridAdapter, which does all the grid rendering for ShoppingGridActivity.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.widget.GridView;

import com.ixvelor.android.LeziyouNew.activity.ShoppingGridActivity;
import com.ixvelor.android.leziyou_res.domain.Raiders;

import java.util.List;

public class ShoppingGridAdapter extends RaidersGridAdapter {

	public ShoppingGridAdapter(ShoppingGridActivity activity, List<Raiders> data, GridView gridView) {
		super(activity, data, gridView);
	}
}
