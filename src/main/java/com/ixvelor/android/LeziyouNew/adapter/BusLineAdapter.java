/*
 * List adapter that shows each bus line as one text row: the line's key name, then its first and
 * last station when at least two stations are known.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.BusStationListActivity;
import com.ixvelor.android.LeziyouNew.domain.BusLine;
import com.ixvelor.android.LeziyouNew.domain.BusStation;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 经过某站的公交线路:线路名和首末站,如 "12路  火车站 — 江心屿"。
 */
public class BusLineAdapter extends AdapterBase<BusLine> {

	public BusLineAdapter(List<BusLine> lines, BusStationListActivity activity) {
		super(activity, lines);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The root of textview_item is cast straight to TextView, so that layout's root has to
			// be a TextView.
			convertView = mInflater.inflate(R.layout.textview_item, null);
		}
		BusLine line = items.get(position);
		StringBuilder text = new StringBuilder(line.getKeyName() == null ? "" : line.getKeyName());
		List<BusStation> stations = line.getStations();
		// With zero or one station, only the name appears. With stations A, B, C, the row reads
		// name, two spaces, then "A — C", using get_id of the first and last station.
		if (stations != null && stations.size() > 1) {
			text.append("  ").append(stations.get(0).get_id()).append(" — ")
					.append(stations.get(stations.size() - 1).get_id());
		}
		((TextView) convertView).setText(text);
		return convertView;
	}
}
