/*
 * Only forwards its arguments to RaidersGridAdapter, which owns all the grid rendering used by
 * TieshiGridActivity.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.widget.GridView;

import com.ixvelor.android.LeziyouNew.activity.TieshiGridActivity;
import com.ixvelor.android.leziyou_res.domain.Raiders;

import java.util.List;

public class TieshiGridAdapter extends RaidersGridAdapter {

	public TieshiGridAdapter(TieshiGridActivity activity, List<Raiders> data, GridView gridView) {
		super(activity, data, gridView);
	}
}
