/*
 * Renders the TrainS2sDetailActivity result screen. It uses new_s2s_result_view with a title line
 * set by setStationName, a header row (lable_layout), an S2sAdapter list over the data field and a
 * no-data text. showData switches between two states, the list plus header or the no-data text
 * alone, depending on whether it receives a non-empty list.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.TrainS2sDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.S2sAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

public class NewTrainS2sDetail extends
		FunctionView<TrainS2sDetailActivity> {

	private static final long serialVersionUID = -1L;
	private TextView tvS2s,nodata;
	private View topLayout;
	private ListView listView;
	private List<TrainTime> data=new ArrayList<TrainTime>();
	private S2sAdapter adapter;
	
	public NewTrainS2sDetail(TrainS2sDetailActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.new_s2s_result_view, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		tvS2s=(TextView) view.findViewById(R.id.txt_s2s);
		nodata=(TextView) view.findViewById(R.id.no_data_view);
		nodata.setText("没有搜索结果");
		topLayout=view.findViewById(R.id.lable_layout);
		listView=(ListView) view.findViewById(R.id.list_id);
		adapter=new S2sAdapter(data,activity);
		listView.setAdapter(adapter);
	}

	public void setStationName(String stationName) {
		// An empty name is skipped, keeping whatever text the layout already shows.
		if(!AppMethod.isEmpty(stationName)){
			tvS2s.setText(stationName);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void showData(Object... t) throws Exception {
		// data is cleared before the branch, so every call replaces the previous results and an
		// empty input leaves nothing to show. At least one argument is required, since t[0] is
		// read.
		data.clear();
		// The header row is hidden whenever the no-data text shows, and shown only when there is
		// at least one row, so the two are never visible together.
		if(t==null||t[0]==null){
			adapter.notifyDataSetChanged();
			nodata.setVisibility(View.VISIBLE);
			topLayout.setVisibility(View.GONE);
		}else{
			List<TrainTime> temp=(List<TrainTime>) t[0];
			if(temp!=null&&temp.size()>0){
				data.addAll(temp);
				adapter.notifyDataSetChanged();
				nodata.setVisibility(View.GONE);
				topLayout.setVisibility(View.VISIBLE);
			}else{
				adapter.notifyDataSetChanged();
				nodata.setVisibility(View.VISIBLE);
				topLayout.setVisibility(View.GONE);
			}
		}
	}
}
