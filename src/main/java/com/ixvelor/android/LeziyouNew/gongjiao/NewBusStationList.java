/*
 * Lists the bus lines for a station and opens the detail screen for a tapped line. showData copies
 * a non-empty list into lines, which the BusLineAdapter reads directly. onItemClick turns the
 * tapped line's name into the busName extra for BusLineDetailActivity, and setBusLine sets the
 * heading text.
 */
package com.ixvelor.android.LeziyouNew.gongjiao;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.BusLineDetailActivity;
import com.ixvelor.android.LeziyouNew.activity.BusStationListActivity;
import com.ixvelor.android.LeziyouNew.adapter.BusLineAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.BusLine;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
* <p>Title: NewBusStationList</p>
* <p>Description: 公交站点列表</p>
 */
public class NewBusStationList extends FunctionView<BusStationListActivity> implements AdapterView.OnItemClickListener{

	private static final long serialVersionUID = 151L;
	
	private ListView listView;
	private BusLineAdapter adapter;
	private TextView tvLine;
	private List<BusLine> lines = new ArrayList<BusLine>();
	
	public NewBusStationList(BusStationListActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.new_station_list, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void showData(Object... t) {
	    if (t != null && t[0] != null) {
            @SuppressWarnings("unchecked")
            List<BusLine> list = (List<BusLine>) t[0];
            // An empty list keeps the lines already on screen.
            if (list != null && list.size() > 0) {
                lines.clear();
                lines.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
	}

	@Override
	public void initView(View view) {
	    tvLine = (TextView) view.findViewById(R.id.txt_bus_line);
		listView =(ListView) view.findViewById(R.id.list_id);
		adapter = new BusLineAdapter(lines, activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	        long id) {
	    BusLine busLine = lines.get(position);
	    Intent intent = new Intent(activity,BusLineDetailActivity.class);
		// The extra is the name cut before the first 路, so "12路" becomes "12"; a name without 路 is
		// passed whole.
		String keString = busLine.getKeyName();
		if(keString.contains("路")){
			Log.w("leziyouNew", keString.substring(0,keString.indexOf("路"))+"");
			intent.putExtra("busName", keString.substring(0,keString.indexOf("路")));
		}else {
			intent.putExtra("busName", keString);
		}
		activity.startActivity(intent);
	}
	
	/**
	 * Relies on initView having set tvLine, which the constructor does; an empty argument leaves
	 * the current heading unchanged.
	 */
	public void setBusLine(String busLine) {
	    if (!AppMethod.isEmpty(busLine)) {
            tvLine.setText(busLine);
        }
    }

}
