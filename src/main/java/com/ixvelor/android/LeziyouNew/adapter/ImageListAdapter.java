/*
 * Grid adapter over an array of drawable resource ids. Each cell is a plain ImageView created in
 * code rather than inflated, and the item at a position is the resource id itself.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixvelor.android.LeziyouNew.activity.ImageActivity;

/**
 * 图片格子:每格显示一张本地图片资源。
 */
public class ImageListAdapter extends BaseAdapter {
	private Integer[] images;
	private ImageActivity activity;

	public ImageListAdapter(Integer[] images, ImageActivity activity) {
		this.images = images;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Object getItem(int position) {
		return images[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView img = (ImageView) convertView;
		// Layout and scaling are set only when a new ImageView is made; recycled views already
		// have them.
		if (img == null) {
			img = new ImageView(activity);
			img.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			// Full width, wrapped height and adjustViewBounds let the cell height follow the
			// image's aspect ratio. CENTER_CROP fills any space that remains.
			img.setAdjustViewBounds(true);
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// The resource is set on every call, so a recycled cell shows the current position's
		// image.
		img.setImageResource(images[position]);
		return img;
	}
}
