/*
 * Adds no behaviour; it only passes the view and itemType on to the parent constructor.
 */
package com.ixvelor.android.LeziyouNew.itemView;

import android.view.View;

/**
 * 与 leziyou_res 的 HotspotItemView 相同。
 */
public class HotspotItemView extends com.ixvelor.android.leziyou_res.view.itemview.HotspotItemView {

	public HotspotItemView(View view, int itemType) {
		super(view, itemType);
	}
}
