/*
 * Maps each ZhuanTi onto InfoListAdapter's three slots: the name as the title, the short name as
 * the subtitle, and the title image URL. The row itself is built by the base class.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.activity.ZhuanTiActivity;
import com.ixvelor.android.LeziyouNew.domain.ZhuanTi;

import java.util.List;

/**
 * 专题列表:专题名称、简称和标题图片。
 */
public class ZhuanTiAdapter extends InfoListAdapter<ZhuanTi> {

	public ZhuanTiAdapter(ZhuanTiActivity activity, List<ZhuanTi> data, ListView listView) {
		super(activity, data);
	}

	@Override
	protected String getTitle(ZhuanTi item) {
		return item.getName();
	}

	@Override
	protected String getSubTitle(ZhuanTi item) {
		return item.getShortName();
	}

	@Override
	protected String getImgUrl(ZhuanTi item) {
		return item.getTitleImg();
	}
}
