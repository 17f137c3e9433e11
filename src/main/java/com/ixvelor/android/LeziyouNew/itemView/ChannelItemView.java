/*
 * The subclass adds nothing; it only forwards the view and showType to its parent constructor.
 */
package com.ixvelor.android.LeziyouNew.itemView;

import android.view.View;

/**
 * 与 leziyou_res 的 ChannelItemView 相同。
 */
public class ChannelItemView extends com.ixvelor.android.leziyou_res.view.itemview.ChannelItemView {

	public ChannelItemView(View view, int showType) {
		super(view, showType);
	}
}
