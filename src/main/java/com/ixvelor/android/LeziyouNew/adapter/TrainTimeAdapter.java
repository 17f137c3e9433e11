/*
 * Renders train result rows: getView reuses convertView or inflates item_trains, fills the train
 * number and type directly, and asks the subclass hooks getThird and getFourth for the last two
 * columns, so one layout serves several query screens.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.TrainTime;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 车次结果行(item_trains):车次、车型,第三、四列由子类决定,对应 s2s_result_view 的表头。
 */
public abstract class TrainTimeAdapter extends AdapterBase<TrainTime> {

	public TrainTimeAdapter(Activity activity, List<TrainTime> data) {
		super(activity, data);
	}

	/**
	 * Subclass hook for the third column; StationDetailAdapter returns the whole-route start
	 * station here.
	 */
	protected abstract String getThird(TrainTime t);

	protected abstract String getFourth(TrainTime t);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_trains, null);
		}
		TrainTime t = items.get(position);
		setText(convertView, R.id.train_number, t.getTrainTimeName());
		setText(convertView, R.id.train_type, t.getTrainTypeName());
		setText(convertView, R.id.train_start_time, getThird(t));
		setText(convertView, R.id.train_end_time, getFourth(t));
		return convertView;
	}

	/**
	 * A null value is written as an empty string, so a recycled row never keeps text from the item
	 * it showed before.
	 */
	private static void setText(View row, int id, String text) {
		((TextView) row.findViewById(id)).setText(text == null ? "" : text);
	}
}
