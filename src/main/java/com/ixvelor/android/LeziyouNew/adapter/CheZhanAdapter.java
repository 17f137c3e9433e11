/*
 * Lists CheZhan train entries in item_trains rows, showing train number, train type name, leave
 * time and arrival time. The inflater is created once in the constructor. Each new row's views are
 * found once and cached in a ViewHolder set as the row's tag, so scrolling reuses them.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.CheZhan;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;

public class CheZhanAdapter extends BaseAdapter {
	private ArrayList<CheZhan> chezhans = new ArrayList<CheZhan>();
	private LayoutInflater mInflater = null;
	private Activity context;
	private ListView listview;

	public CheZhanAdapter(ArrayList<CheZhan> chezhans, Activity context,
			ListView listview) {
		super();
		this.chezhans = chezhans;
		this.context = context;
		this.listview = listview;
		// Creating the inflater here means the context must be non-null at construction, and
		// getView never rebuilds it.
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return chezhans.size();
	}

	@Override
	public Object getItem(int postion) {
		return chezhans.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_trains, null);
			holder.trainNumber = (TextView) convertView
					.findViewById(R.id.train_number);
			holder.trainType = (TextView) convertView
					.findViewById(R.id.train_type);
			holder.trainStartTime = (TextView) convertView
					.findViewById(R.id.train_start_time);
			holder.trainEndTime = (TextView) convertView
					.findViewById(R.id.train_end_time);
			holder.trainArrayDate = (TextView) convertView
					.findViewById(R.id.train_to_date);
			convertView.setTag(holder);
		} else {
			// Rows handed back by the list for recycling carry the holder set when they were first
			// inflated.
			holder = (ViewHolder) convertView.getTag();
		}
		CheZhan chezhan = chezhans.get(postion);
		// The train number comes from getTrainOpp, and the start and end texts are the leave and
		// arrival times.
		holder.trainNumber.setText(chezhan.getTrainOpp());
		holder.trainType.setText(chezhan.getTrain_typename());
		holder.trainStartTime.setText(chezhan.getLeave_time());
		holder.trainEndTime.setText(chezhan.getArrived_time());
		return convertView;
	}

	private boolean getWitchDay(CheZhan chezhan) {
		return false;
	}

	static class ViewHolder {
		private TextView trainNumber;
		private TextView trainType;
		private TextView trainStartTime;
		private TextView trainEndTime;
		private TextView trainArrayDate;
	}

}
