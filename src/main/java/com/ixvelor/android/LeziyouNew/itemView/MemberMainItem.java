/*
 * Caches the icon and label views of one channel grid cell, so an adapter can fill them without
 * searching the layout again.
 */
package com.ixvelor.android.LeziyouNew.itemView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.torsalix.android.api.view.AbItemView;

import com.ixvelor.android.wenzhou.R;

/**
 * 频道格子(first_grid_item):图标和名称。
 */
public class MemberMainItem extends AbItemView {
	private ImageView img;

	public MemberMainItem(View view) {
		super(view);
		initView(view);
	}

	@Override
	public void initView(View view) {
		// The label goes into the inherited title field rather than a field of its own.
		title = (TextView) view.findViewById(R.id.item_gridview_text);
		img = (ImageView) view.findViewById(R.id.item_gridview_img);
	}

	public ImageView getImg() {
		return img;
	}
}
