/*
 * Shows a list of Station stops in base_chechi_item rows, one row per stop with its name, leave
 * time and arrival time. Views are looked up once per inflated row and kept in a ViewHolder
 * attached as the row's tag, so recycled rows reuse them.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.Station;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

public class CheChiAdapter extends BaseAdapter
{

	
	private List<Station> stations=new ArrayList<Station>();
	private LayoutInflater mInflater=null;
	private Activity context;
	private ListView listview;
	
	public CheChiAdapter(List<Station> stations, Activity context,ListView listview) {
		super();
		// The caller's list replaces the empty default and is used directly, so changes to it
		// appear after notifyDataSetChanged.
		this.stations = stations;
		this.context = context;
		this.listview=listview;
	}

	@Override
	public int getCount() {
		return stations.size();
	}

	@Override
	public Object getItem(int postion) {
		return stations.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		ViewHolder holder=new ViewHolder();
		if(convertView==null){
			mInflater=LayoutInflater.from(context);
			convertView=mInflater.inflate(R.layout.base_chechi_item, null);
			holder.name=(TextView)convertView.findViewById(R.id.checi_name);
			holder.leave_time=(TextView)convertView.findViewById(R.id.checi_leave);
			holder.arr_time=(TextView)convertView.findViewById(R.id.checi_arr);
			convertView.setTag(holder);
		}else{
			// A recycled row already holds the ViewHolder set when it was first inflated.
			holder=(ViewHolder)convertView.getTag();
		}
		Station Stat=stations.get(postion);
		// toString is called on each value, so a Station with a null arrival time, leave time or
		// name throws here.
		holder.arr_time.setText(Stat.getArrived_time().toString());
		holder.leave_time.setText(Stat.getLeave_time().toString());
		holder.name.setText(Stat.getStation_name().toString());
		Log.e("adapter ", postion+" []");
		return convertView;
	}
	static class ViewHolder{
		private TextView name;
		private TextView leave_time;
		private TextView arr_time;
	}

}
