/*
 * Supplies InfoListAdapter with each TopicDetail's title, its release date as the subtitle line
 * and its title image. This gives every entry of a topic column the same standard info row.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.activity.ZhuanTiDetailActivity;
import com.ixvelor.android.LeziyouNew.entity.TopicDetail;

import java.util.List;

/**
 * 专题详情中一个栏目的条目:标题、发布日期和标题图片。
 */
public class ZhuanTiDetailAdapter extends InfoListAdapter<TopicDetail> {

	public ZhuanTiDetailAdapter(ZhuanTiDetailActivity activity, List<TopicDetail> data, ListView listView) {
		super(activity, data);
	}

	@Override
	protected String getTitle(TopicDetail item) {
		return item.getTitle();
	}

	@Override
	protected String getSubTitle(TopicDetail item) {
		return item.getReleaseDate();
	}

	@Override
	protected String getImgUrl(TopicDetail item) {
		return item.getTitleImg();
	}
}
