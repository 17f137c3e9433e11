/*
 * Binds flight results to item_plane rows that show the airline, the flight number, a
 * departure-arrival city pair and a time text that AppMethod.getPlaneTime builds. Each row's four
 * TextViews are found once, when the row is inflated, and kept in a ViewHolder set as the view's
 * tag, so reused rows skip the lookups.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.PlaneSearch;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;

public class PlaneAdapter extends BaseAdapter {

	private ArrayList<PlaneSearch> list;
	private LayoutInflater mInflater;
	
	public PlaneAdapter(ArrayList<PlaneSearch> flist,Context context){
		// The caller's list is kept, not copied, so changes the caller makes to it show after
		// notifyDataSetChanged.
		list = flist;
		mInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_plane, null);
			holder.planeNameText = (TextView) convertView.findViewById(R.id.plane_name);
			holder.planeCodeText = (TextView) convertView.findViewById(R.id.plane_code);
			holder.planeAddrsText = (TextView) convertView.findViewById(R.id.plane_address);
			holder.planeTimeText = (TextView) convertView.findViewById(R.id.plane_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PlaneSearch PlaneS = list.get(position);
		holder.planeNameText.setText(PlaneS.getAirline());
		holder.planeCodeText.setText(PlaneS.getFlightNum());
		StringBuffer sb = new StringBuffer();
		// The two cities are joined by a hyphen: departure X and arrival Y give "X-Y".
		sb.append(PlaneS.getDepCity()).append("-").append(PlaneS.getArrCity());
		holder.planeAddrsText.setText(sb.toString());
		// The time text is built from the departure and arrival times together by
		// AppMethod.getPlaneTime.
		holder.planeTimeText.setText(AppMethod.getPlaneTime(PlaneS.getDepTime(), PlaneS.getArrTime()));
		
		return convertView;
	}
	/**
	 * Declared public static, so code outside the adapter can name this type.
	 */
	public static class ViewHolder{
		TextView planeNameText;//航空公司名
		TextView planeCodeText;//航班号
		TextView planeAddrsText;//起降地
		TextView planeTimeText;//起降时间
	} 

}
