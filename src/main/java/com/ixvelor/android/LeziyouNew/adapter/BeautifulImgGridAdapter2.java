/*
 * Grid adapter for BeautifulGrid items. Each cell is inflated from beautifulimg_item once, and its
 * image and text views are cached in a Holder set as the view's tag. Recycled cells therefore skip
 * findViewById. The name is the label, and imgPath is loaded exactly as given, with no host
 * prefix.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.entity.BeautifulGrid;
import com.ixvelor.android.LeziyouNew.myutil.AsynImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 美图格子(普通格子或瀑布流):图片(imgPath 为完整地址)和名称,行布局同 BeautifulImgAdapter。
 */
public class BeautifulImgGridAdapter2 extends AdapterBase<BeautifulGrid> {
	private AsynImageLoader imageLoader = new AsynImageLoader();

	public BeautifulImgGridAdapter2(Activity activity, List<BeautifulGrid> data, View gridView) {
		super(activity, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A new cell is inflated only when the grid has no recycled view to offer.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.beautifulimg_item, null);
			holder = new Holder();
			holder.img = (ImageView) convertView.findViewById(R.id.beau_listview_img);
			holder.text = (TextView) convertView.findViewById(R.id.beau_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		BeautifulGrid grid = items.get(position);
		// An empty name is set as "", so a recycled cell does not keep the earlier item's label.
		holder.text.setText(AppMethod.isEmpty(grid.getName()) ? "" : grid.getName());
		// With no path, the placeholder is set directly. Without this, a recycled cell would keep
		// showing the previous item's image.
		if (AppMethod.isEmpty(grid.getImgPath())) {
			holder.img.setImageResource(R.drawable.img_none);
		} else {
			imageLoader.showImageAsyn(holder.img, grid.getImgPath(), R.drawable.img_none);
		}
		return convertView;
	}

	private static class Holder {
		ImageView img;
		TextView text;
	}
}
