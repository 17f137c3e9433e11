/*
 * Grid adapter for Raiders guide entries. Each cell shows a title image and a title in
 * raiders_grid_item, with its views cached in a Holder set as the cell's tag. Subclasses only
 * narrow the activity type; clicks are handled by the pages, which look up the Raiders by
 * position.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.myutil.AsynImageLoader;
import com.ixvelor.android.leziyou_res.domain.Raiders;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 攻略格子(美食、购物、贴士、人文):标题图片和标题。点击由各页面按位置取 Raiders 处理。
 */
public class RaidersGridAdapter extends AdapterBase<Raiders> {
	private AsynImageLoader imageLoader = new AsynImageLoader();

	public RaidersGridAdapter(Activity activity, List<Raiders> data, GridView gridView) {
		super(activity, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Inflation and the view lookups happen only for a new cell; a recycled cell reads its
		// Holder from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.raiders_grid_item, null);
			holder = new Holder();
			holder.img = (ImageView) convertView.findViewById(R.id.raiders_grid_img);
			holder.title = (TextView) convertView.findViewById(R.id.raiders_grid_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Raiders raiders = items.get(position);
		holder.title.setText(AppMethod.isEmpty(raiders.getTitle()) ? "" : raiders.getTitle());
		// With no title image, the placeholder is set directly, so a recycled cell does not keep
		// another entry's picture.
		if (AppMethod.isEmpty(raiders.getTitleImg())) {
			holder.img.setImageResource(R.drawable.img_none);
		} else {
			// Relative image paths get the image host prepended by imagesUrl before they are
			// loaded asynchronously.
			imageLoader.showImageAsyn(holder.img, imagesUrl(raiders.getTitleImg()), R.drawable.img_none);
		}
		return convertView;
	}

	private static class Holder {
		ImageView img;
		TextView title;
	}
}
