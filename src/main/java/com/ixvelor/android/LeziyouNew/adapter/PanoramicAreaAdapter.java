/*
 * Shows panorama items as checkable grid cells with at most one checked at a time. A click on a
 * cell stores its position as the selected index, passes the item to the OnPanoListener supplied
 * by the caller, then calls notifyDataSetChanged. On each bind, getView checks only the cell whose
 * position equals that index. The index starts at -1, so no cell is checked before the first
 * click.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;

import com.ixvelor.android.leziyou_res.domain.PanomicItem;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class PanoramicAreaAdapter extends BaseAdapter {
	/**
	 * Checked position, or -1 for none; only MyOnclickListener writes it.
	 */
	private int index = -1;

	private Activity activity;
	private List<PanomicItem> list;
	private OnPanoListener panoListener;
	private GridView gridView;

	public PanoramicAreaAdapter(Activity activity, List<PanomicItem> list, GridView gridView, OnPanoListener onPanoListener) {
		super();
		this.activity = activity;
		this.list = list;
		this.gridView = gridView;
		this.panoListener = onPanoListener;
	}

	public interface OnPanoListener {
		void onClick(PanomicItem item);

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.panoramic_area_grid_item, null);
			holder.name = (CheckBox) convertView.findViewById(R.id.area_text);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PanomicItem panomicItem = this.list.get(position);

		// A new listener is set on every bind so that a recycled CheckBox reports the item and
		// position it now shows.
		holder.name.setOnClickListener(new MyOnclickListener(panomicItem, position));
		holder.name.setText(panomicItem.getTitle());
		// Both states are set explicitly, because a recycled CheckBox keeps whatever checked state
		// it last had.
		if (index == position) {
			holder.name.setChecked(true);
		} else {
			holder.name.setChecked(false);
		}
		return convertView;
	}

	class MyOnclickListener implements View.OnClickListener {
		private PanomicItem panomicItem;
		private int index;

		MyOnclickListener(PanomicItem panomicItem, int index) {
			this.panomicItem = panomicItem;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			// Stored before the rebind so that this cell comes back checked and the previously
			// chosen one comes back cleared.
			PanoramicAreaAdapter.this.index = index;
			panoListener.onClick(panomicItem);
			PanoramicAreaAdapter.this.notifyDataSetChanged();
		}
	}

	static class ViewHolder {
		CheckBox name;
	}

}
