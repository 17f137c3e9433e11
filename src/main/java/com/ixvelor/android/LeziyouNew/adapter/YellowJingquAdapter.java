/*
 * Feeds YellowJingquBean rows into YellowHotelAdapter, which draws the name, address and phone row
 * and handles the tap-to-dial.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.activity.YellowPagesActivity;
import com.ixvelor.android.LeziyouNew.domain.YellowHotelBean;
import com.ixvelor.android.LeziyouNew.domain.YellowJingquBean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 黄页"景区"页:与酒店页同样的行(名称、地址、电话,点击拨号)。
 * YellowJingquBean 与 YellowHotelBean 同形(title、attr.linkaddress、attr.telephone),故为其子类。
 */
public class YellowJingquAdapter extends YellowHotelAdapter {

	public YellowJingquAdapter(YellowPagesActivity activity, ArrayList<YellowJingquBean> data, ListView listView) {
		// The unmodifiable wrapper lets the bean list be passed as List<YellowHotelBean> without
		// copying; any add or remove through it throws UnsupportedOperationException.
		super(activity, Collections.<YellowHotelBean>unmodifiableList(data), listView);
	}
}
