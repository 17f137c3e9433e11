/*
 * Feeds a grid of channel cells from a list held by reference, and reuses recycled cells through a
 * holder stored in the view tag. For each position getView sets the name, then picks the icon from
 * the first source available: a non-zero local drawable id, then an icon URL loaded
 * asynchronously, then the placeholder.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.util.AsynImageLoader;

import java.util.List;

/**
 * 首页频道格子(first_grid_item):频道图标和名称,按列表顺序排列。
 * 图标优先用本地资源 drawableId,没有时加载 clientIcon 地址,都没有时显示占位图。
 */
public class FirstGridAdapter extends BaseAdapter {
	private List<Channel> data;
	private Activity activity;
	private AsynImageLoader imageLoader = new AsynImageLoader();

	public FirstGridAdapter(List<Channel> data, Activity activity, GridView gridView) {
		this.data = data;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty grid instead of failing.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			// Inflated without a parent, so the layout's root layout params are dropped; the
			// holder saves repeated view lookups on reuse.
			convertView = LayoutInflater.from(activity).inflate(R.layout.first_grid_item, null);
			holder = new Holder();
			holder.img = (ImageView) convertView.findViewById(R.id.item_gridview_img);
			holder.text = (TextView) convertView.findViewById(R.id.item_gridview_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Channel channel = data.get(position);
		holder.text.setText(channel.getChannelName() == null ? "" : channel.getChannelName());
		// Both checks are needed because drawableId is a boxed Integer: null means unset, and zero
		// is treated the same way.
		if (channel.getDrawableId() != null && channel.getDrawableId() != 0) {
			holder.img.setImageResource(channel.getDrawableId());
		} else if (!AppMethod.isEmpty(channel.getClientIcon())) {
			imageLoader.showImageAsyn(holder.img, channel.getClientIcon(), R.drawable.img_none);
		} else {
			// Set explicitly so that a recycled cell does not keep the previous channel's icon.
			holder.img.setImageResource(R.drawable.img_none);
		}
		return convertView;
	}

	private static class Holder {
		ImageView img;
		TextView text;
	}
}
