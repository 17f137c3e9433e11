/*
 * Base list adapter that holds the activity, an inflater made from it and the item list, leaving
 * getView to subclasses. The list is held by reference, so callers can change it in place and then
 * call notifyDataSetChanged.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类:持有数据列表和布局填充器,子类只需实现 getView。
 * 列表按引用保存,调用方原地修改后 notifyDataSetChanged 即可。
 */
public abstract class AdapterBase<T> extends BaseAdapter {
	protected Activity activity;
	protected LayoutInflater mInflater;
	protected List<T> items;

	public AdapterBase(Activity activity, List<T> items) {
		this.activity = activity;
		this.items = items;
		mInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, so they change when items are inserted or removed.
		return position;
	}

	/**
	 * 图片服务器上的相对路径补全为完整地址,已含该主机的地址原样返回(同 RaidersCommonAdapter)。
	 */
	protected static String imagesUrl(String path) {
		// The host check looks anywhere in the string. A relative path such as "/a.jpg" gets the
		// image host put in front of it, and a path that already contains the host comes back
		// unchanged.
		return path.contains("http://images.example") ? path : "http://images.example" + path;
	}
}
