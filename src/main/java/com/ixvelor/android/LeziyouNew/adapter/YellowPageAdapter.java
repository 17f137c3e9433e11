/*
 * Feeds YellowPageBean rows into YellowHotelAdapter, which draws the name, address and phone row
 * and handles the tap-to-dial.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.activity.YellowPagesActivity;
import com.ixvelor.android.LeziyouNew.domain.YellowHotelBean;
import com.ixvelor.android.LeziyouNew.domain.YellowPageBean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 黄页首页(常用电话):与酒店页同样的行(名称、地址、电话,点击拨号)。
 * YellowPageBean 与 YellowHotelBean 同形(title、attr.linkaddress、attr.telephone),故为其子类。
 */
public class YellowPageAdapter extends YellowHotelAdapter {

	public YellowPageAdapter(YellowPagesActivity activity, ArrayList<YellowPageBean> data, ListView listView) {
		// The unmodifiable wrapper lets the bean list be passed as List<YellowHotelBean> without
		// copying; any add or remove through it throws UnsupportedOperationException.
		super(activity, Collections.<YellowHotelBean>unmodifiableList(data), listView);
	}
}
