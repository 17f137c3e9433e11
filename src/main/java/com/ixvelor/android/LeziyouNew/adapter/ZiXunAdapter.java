/*
 * Combines row content and click handling in one object: InfoListAdapter draws each ZiXunNews from
 * the three getters, and onItemClick turns a tapped row back into its item and launches
 * ZiXunDetailActivity with that item's id.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.activity.ZiXunDetailActivity;
import com.ixvelor.android.LeziyouNew.activity.ZiXunListActivity;
import com.ixvelor.android.LeziyouNew.domain.ZiXunNews;

import java.util.List;

/**
 * 旅游资讯列表:标题、发布日期和标题图片。ZiXunView 不处理点击,由本适配器在列表上注册:
 * 点击打开资讯详情(ZiXunDetailActivity 读取字符串 "id")。
 */
public class ZiXunAdapter extends InfoListAdapter<ZiXunNews> implements AdapterView.OnItemClickListener {

	public ZiXunAdapter(ZiXunListActivity activity, List<ZiXunNews> data, ListView listView) {
		super(activity, data);
		// Any item-click listener already set on the given ListView is replaced by this adapter.
		listView.setOnItemClickListener(this);
	}

	@Override
	protected String getTitle(ZiXunNews item) {
		return item.getTitle();
	}

	@Override
	protected String getSubTitle(ZiXunNews item) {
		return item.getReleaseDate();
	}

	@Override
	protected String getImgUrl(ZiXunNews item) {
		return item.getTitleImg();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition 会扣除下拉刷新列表的头部
		Object item = parent.getItemAtPosition(position);
		// A null or non-ZiXunNews item, such as a header row may give, fails this check and the
		// tap is ignored.
		if (item instanceof ZiXunNews) {
			Intent intent = new Intent(activity, ZiXunDetailActivity.class);
			// getStringExtra returns null for a long extra, so the id is converted to a String
			// before it is put.
			intent.putExtra("id", String.valueOf(((ZiXunNews) item).getId()));
			activity.startActivity(intent);
		}
	}
}
