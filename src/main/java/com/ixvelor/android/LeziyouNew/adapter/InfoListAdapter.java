/*
 * Template adapter for news-style rows. Subclasses supply the title, subtitle and image URL for
 * each item, and getView binds them into a trends_item row whose views are cached in a Holder.
 * Empty text becomes "", and a row with no URL hides its thumbnail.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.myutil.AsynImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 资讯式列表行(trends_item):标题、副标题(日期等)和缩略图,没有图片地址时隐藏缩略图。
 */
public abstract class InfoListAdapter<T> extends AdapterBase<T> {
	private AsynImageLoader imageLoader = new AsynImageLoader();

	public InfoListAdapter(Activity activity, List<T> items) {
		super(activity, items);
	}

	protected abstract String getTitle(T item);

	protected abstract String getSubTitle(T item);

	/**
	 * The returned URL goes to the image loader exactly as given, so subclasses must return a
	 * complete address.
	 */
	protected abstract String getImgUrl(T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.trends_item, null);
			holder = new Holder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.img = (ImageView) convertView.findViewById(R.id.trends_img);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		T item = items.get(position);
		String title = getTitle(item), subTitle = getSubTitle(item), url = getImgUrl(item);
		holder.title.setText(AppMethod.isEmpty(title) ? "" : title);
		holder.time.setText(AppMethod.isEmpty(subTitle) ? "" : subTitle);
		// Visibility is set in both branches, because a recycled row may have been hidden by an
		// earlier item with no image.
		if (AppMethod.isEmpty(url)) {
			holder.img.setVisibility(View.GONE);
		} else {
			holder.img.setVisibility(View.VISIBLE);
			imageLoader.showImageAsyn(holder.img, url, R.drawable.img_none);
		}
		return convertView;
	}

	private static class Holder {
		TextView title, time;
		ImageView img;
	}
}
