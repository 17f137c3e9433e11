/*
 * Holds the child views of one city grid cell, found once in initView, so an adapter can fill in
 * the name, thumbnail, recommended mark and distance without looking them up again.
 */
package com.ixvelor.android.LeziyouNew.itemView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.torsalix.android.api.view.AbItemView;

import com.ixvelor.android.wenzhou.R;

/**
 * 城市选择格子:名称、缩略图、推荐标记和距离。
 */
public class CityGridItemView extends AbItemView {
	private ImageView imageView;
	private View imgRecommend;
	private TextView distance;

	public CityGridItemView(View view) {
		super(view);
		initView(view);
	}

	@Override
	public void initView(View view) {
		// title is a field inherited from AbItemView, and getTitleTv exposes it.
		title = (TextView) view.findViewById(R.id.tv_title);
		imageView = (ImageView) view.findViewById(R.id.img);
		imgRecommend = view.findViewById(R.id.recommond_img);
		distance = (TextView) view.findViewById(R.id.distance_text);
	}

	public TextView getTitleTv() {
		return title;
	}

	public View getImgRecommend() {
		return imgRecommend;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public TextView getDistance() {
		return distance;
	}
}
