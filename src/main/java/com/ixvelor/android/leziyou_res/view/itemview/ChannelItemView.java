/*
 * Holds the views of one channel row, found once from the inflated row, so an adapter can fill the
 * title and icon and show or hide the icon's container without searching the row again for each
 * bind.
 */
package com.ixvelor.android.leziyou_res.view.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.torsalix.android.api.view.AbItemView;

import com.ixvelor.android.leziyou_res.R;

/**
 * 频道列表行:标题、图标和图标所在的容器。showType 由适配器传入,行的样式由布局决定。
 */
public class ChannelItemView extends AbItemView {
	private ImageView img;
	private View rlView;

	public ChannelItemView(View view, int showType) {
		super(view);
		initView(view);
	}

	@Override
	public void initView(View view) {
		title = (TextView) view.findViewById(R.id.tv_title);
		img = (ImageView) view.findViewById(R.id.img);
		rlView = view.findViewById(R.id.img_rl);
	}

	public ImageView getImg() {
		return img;
	}

	public View getRlView() {
		return rlView;
	}
}
