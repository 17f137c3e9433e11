/*
 * Caches the five child views of a scenic-spot grid cell, found once in initView. Its getters let
 * an adapter set the frame, name, picture, price and rating for each position.
 */
package com.ixvelor.android.LeziyouNew.itemView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.torsalix.android.api.view.AbItemView;

import com.ixvelor.android.wenzhou.R;

/**
 * 景点格子(hotspot_gridlayout_item):外框、名称、图片、价格和星级。
 */
public class NewHotspotItem extends AbItemView {
	private RelativeLayout rl_id;
	private ImageView img;
	private TextView price_text, start_lev;

	public NewHotspotItem(View view) {
		super(view);
		initView(view);
	}

	@Override
	public void initView(View view) {
		rl_id = (RelativeLayout) view.findViewById(R.id.rl_id);
		// The name goes into the inherited title field; this class declares no separate getter for
		// it.
		title = (TextView) view.findViewById(R.id.name_text);
		img = (ImageView) view.findViewById(R.id.thumb_img);
		price_text = (TextView) view.findViewById(R.id.price_text);
		start_lev = (TextView) view.findViewById(R.id.start_lev);
	}

	public RelativeLayout getRl_id() {
		return rl_id;
	}

	public ImageView getImg() {
		return img;
	}

	public TextView getPrice_text() {
		return price_text;
	}

	public TextView getStart_lev() {
		return start_lev;
	}
}
