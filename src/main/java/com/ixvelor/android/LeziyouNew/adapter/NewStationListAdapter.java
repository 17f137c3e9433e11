/*
 * Shows two BusStation lists side by side, one per direction, in numbered bus_line_item rows. Row
 * i shows entry i of list1, entry i of list2, and the number i+1. The row count is the larger
 * list's size, and the shorter side stays blank past its end: sizes 5 and 3 give 5 rows, with rows
 * 4 and 5 blank on the back side. The text shown for each station is its get_id value.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.BusStation;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class NewStationListAdapter extends BaseAdapter {
	
	private List<BusStation> list1;
	private List<BusStation> list2;
	private Activity activity;
	
	public NewStationListAdapter(List<BusStation> list1,List<BusStation> list2,Activity activity) {
		this.list1=list1;
		this.list2=list2;
		this.activity=activity;
	}
	
	@Override
	public int getCount() {
		// Taking the larger size makes sure every entry of the longer list gets a row.
		return Math.max(list1.size(), list2.size());
	}

	@Override
	public Object getItem(int position) {
		// Returns null because each row combines two lists, so no single object stands for a row.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		if (convertView==null) {
			viewHolder=new ViewHolder();
			convertView=activity.getLayoutInflater().inflate(R.layout.bus_line_item, null);
			viewHolder.fromName=(TextView) convertView.findViewById(R.id.txt_from);
			viewHolder.backName=(TextView) convertView.findViewById(R.id.txt_back);
			viewHolder.num=(TextView) convertView.findViewById(R.id.txt_num);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder) convertView.getTag();
		}
		
		// The bounds check lets the shorter list run out without an index error. Every branch sets
		// the text, so a recycled row never keeps an old station name.
		if (position<list1.size()) {
			BusStation busStation=list1.get(position);
			if (!AppMethod.isEmpty(busStation.get_id())) {
				viewHolder.fromName.setText(busStation.get_id());
			}else {
				viewHolder.fromName.setText("");
			}
		}else {
			viewHolder.fromName.setText("");
		}
		if (position<list2.size()) {
			BusStation busStation=list2.get(position);
			if (!AppMethod.isEmpty(busStation.get_id())) {
				viewHolder.backName.setText(busStation.get_id());
			}else {
				viewHolder.backName.setText("");
			}
		}else {
			viewHolder.backName.setText("");
		}
		
		// The row number is one-based, so position 0 is shown as "1".
		viewHolder.num.setText(""+(position+1));
		return convertView;
	}
	
	
	/**
	 * Static holder kept in each row's tag, filled once when the row is inflated.
	 */
	static class ViewHolder{
		TextView fromName,backName,num;
	}

}
