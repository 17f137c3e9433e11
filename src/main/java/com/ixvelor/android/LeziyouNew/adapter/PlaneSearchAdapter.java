/*
 * Binds flight search results to item_plane rows with the same fields as PlaneAdapter: airline,
 * flight number, a hyphen-joined city pair and a time text from AppMethod.getPlaneTime. The
 * Activity serves as the inflation context, and rows are reused through a ViewHolder kept in each
 * view's tag.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.PlaneSearch;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class PlaneSearchAdapter extends BaseAdapter{

	private Activity activity;
	private ListView listview;
	private List<PlaneSearch> planes;
	private LayoutInflater myInflater = null;
	private AsyncImageLoader asyncImageLoader;

	public PlaneSearchAdapter(Activity activity, List<PlaneSearch> planes, ListView listview) {
		super();
		this.activity = activity;
		// The caller's list is held directly, so getCount always reads its current size.
		this.planes = planes;
		this.listview = listview;
		asyncImageLoader = new AsyncImageLoader(activity);

	}

	@Override
	public int getCount() {
		return planes.size();
	}

	@Override
	public Object getItem(int position) {
		return planes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A holder is made on every call, but when a view is reused it is replaced by the tagged
		// one, so only the holder of a freshly inflated row is kept.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			// The inflater is fetched from the Activity whenever a row is inflated and stored in
			// the field.
			myInflater = LayoutInflater.from(activity);
			convertView = myInflater.inflate(R.layout.item_plane, null);
			holder.planeNameText = (TextView) convertView.findViewById(R.id.plane_name);
			holder.planeCodeText = (TextView) convertView.findViewById(R.id.plane_code);
			holder.planeAddrsText = (TextView) convertView.findViewById(R.id.plane_address);
			holder.planeTimeText = (TextView) convertView.findViewById(R.id.plane_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PlaneSearch PlaneS = planes.get(position);
		holder.planeNameText.setText(PlaneS.getAirline());
		holder.planeCodeText.setText(PlaneS.getFlightNum());
		StringBuffer sb = new StringBuffer();
		// Departure X and arrival Y give the text "X-Y".
		sb.append(PlaneS.getDepCity()).append("-").append(PlaneS.getArrCity());
		holder.planeAddrsText.setText(sb.toString());
		holder.planeTimeText.setText(AppMethod.getPlaneTime(PlaneS.getDepTime(), PlaneS.getArrTime()));
		
		return convertView;
	}
	static class ViewHolder{
		TextView planeNameText;//航空公司名
		TextView planeCodeText;//航班号
		TextView planeAddrsText;//起降地
		TextView planeTimeText;//起降时间
	} 
}
