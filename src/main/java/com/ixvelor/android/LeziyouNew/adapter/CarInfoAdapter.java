/*
 * Lists bus schedule rows in a ListView, binding each CarInfo's line, time and the value from
 * getStye into three text views. Row views are inflated once and recycled through a holder stored
 * in the view's tag. Every call rewrites all three texts, so reused rows carry nothing over.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.CarInfo;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;

/**
 * @描述:班车信息
 * 
 */

public class CarInfoAdapter extends BaseAdapter {

	private static final String TAG = "CarInfoAdapter";
	private ArrayList<CarInfo> cars = new ArrayList<>();//班车信息
	private Activity context;
	private LayoutInflater mInflater = null;
	private ListView listview;

	public CarInfoAdapter(ArrayList<CarInfo> cars, Activity context, ListView listview) {
		super();
		// The caller's list is kept as is, not copied, and getCount and getView read it directly.
		// It must be non-null, and the adapter must be notified after the list changes.
		this.cars = cars;
		this.context = context;
		this.listview = listview;
	}

	@Override
	public int getCount() {
		return cars.size();
	}

	@Override
	public Object getItem(int postion) {
		return cars.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.base_carinfo_item, null);
			holder.line = (TextView) convertView.findViewById(R.id.car_info_tvline);
			holder.time = (TextView) convertView.findViewById(R.id.car_info_tvtime);
			holder.stye = (TextView) convertView.findViewById(R.id.car_info_tvstye);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CarInfo car = cars.get(postion);

		holder.line.setText(car.getLine());
		holder.time.setText(car.getTime());
		holder.stye.setText(car.getStye());

		return convertView;
	}

	static class ViewHolder {
		TextView line;
		TextView time;
		TextView stye;
	}
}
