/*
 * Shows bus entries in a ListView, one row per CarBean, with its name, address and phone number in
 * three text views. getView inflates the row layout only when no recycled view is given; otherwise
 * it takes the holder from the view's tag. It then fills all three fields on each call, so a
 * reused row never keeps an earlier entry's text.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.CarBean;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;

/**
 * @描述:班车
 * 
 */

public class CarAdapter extends BaseAdapter {

	private static final String TAG = "CarAdapter";
	private ArrayList<CarBean> cars = new ArrayList<>();
	private Activity context;
	private LayoutInflater mInflater = null;
	private ListView listview;

	public CarAdapter(ArrayList<CarBean> cars, Activity context, ListView listview) {
		super();
		// The list given here replaces the empty default, and getCount reads it directly, so it
		// must not be null. Changes to it show up only after the owner notifies the adapter.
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
			convertView = mInflater.inflate(R.layout.base_car_item, null);

			holder.car_name = (TextView) convertView.findViewById(R.id.car_name);
			holder.car_res_address = (TextView) convertView.findViewById(R.id.car_res_address);
			holder.car_res_telephone = (TextView) convertView.findViewById(R.id.car_res_telephone);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CarBean car = cars.get(postion);

		holder.car_name.setText(car.getName());
		holder.car_res_address.setText(car.getAddr());
		holder.car_res_telephone.setText(car.getTel());

		return convertView;
	}

	static class ViewHolder {
		TextView car_name;
		TextView car_res_address;
		TextView car_res_telephone;
	}
}
