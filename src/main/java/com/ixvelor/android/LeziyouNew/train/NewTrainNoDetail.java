/*
 * Shows one train's details: a header with its number, start and end stations and times, filled by
 * bindTrainTime, and a list of its stations, filled by showData. The constructor inflates
 * new_train_num_detail, sets it as the content view, then calls initCommenView and initView, which
 * wires the list to an ArrayAdapter over the data field. Tapping a station row opens
 * TrainStationDetailActivity with that station's name under the key stationName, the same key
 * NewTrainStation uses.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.activity.TrainStationDetailActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.TrainStation;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

public class NewTrainNoDetail extends
		FunctionView<BaseActivity> implements AdapterView.OnItemClickListener {

	private static final long serialVersionUID = 263L;
	private TextView tvNo,tvSEStation,tvSETime;
	private ListView listView;
	public NewTrainNoDetail(BaseActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.new_train_num_detail, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		tvNo=(TextView) view.findViewById(R.id.txt_train_num);
		tvSEStation=(TextView) view.findViewById(R.id.seach_name);
		tvSETime=(TextView) view.findViewById(R.id.txt_time);
		listView=(ListView) view.findViewById(R.id.list_id);
		// The adapter wraps the data list itself, so showData refills that list in place and calls
		// notifyDataSetChanged instead of building a new adapter. simple_list_item_1 shows each
		// TrainStation through its toString. data is declared below, but as a field initializer it
		// is already set when the constructor reaches initView.
		adapter=new ArrayAdapter<TrainStation>(activity, android.R.layout.simple_list_item_1, data);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	private List<TrainStation> data=new ArrayList<TrainStation>();
	private ArrayAdapter<TrainStation> adapter;
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the row position. It equals the index in data because the adapter is built
		// directly on that list.
		TrainStation tempStation=data.get(arg2);
		Intent intent=new Intent(activity,TrainStationDetailActivity.class);
		intent.putExtra("stationName", tempStation.getTrainStationName());
		activity.startActivity(intent);
	}

	public void bindTrainTime(TrainTime trainTime) {
		// A null trainTime returns at once and leaves every header view as the layout defined it.
		if (trainTime == null)return;
		try{
			//车次和始发站终点站
			if(!AppMethod.isEmpty(trainTime.getTrains())){
				// Tokens are read as train number at index 0, start station at 1 and end station
				// at 3, and index 2 is skipped. For example "K51 A B C" shows "K51" and "A — C".
				// With fewer than four tokens only the train number is shown and the station line
				// is hidden.
				String[] arr=trainTime.getTrains().split(" ");
				if(arr!=null&&arr.length>0){
					//站次
					tvNo.setText(arr[0]);
					//始发终点站
					if(arr.length>3){
						StringBuffer sb=new StringBuffer();
						sb.append(arr[1]).append(" — ").append(arr[3]);
						tvSEStation.setText(sb.toString());
					}else{
						// GONE also removes the view's space from the layout, not just its text.
						tvSEStation.setVisibility(View.GONE);
					}
				}else{
					tvSEStation.setVisibility(View.GONE);
				}
			}else{
				tvSEStation.setVisibility(View.GONE);
			}
			//始发终点时间
			if(AppMethod.isEmpty(trainTime.getStartTime())||AppMethod.isEmpty(trainTime.getArriveTime())){
				tvSETime.setVisibility(View.GONE);
			}else{
				String SETime=new StringBuilder(String.valueOf(trainTime.getStartTime()))
					.append("——")
					.append(trainTime.getArriveTime()).toString();
				tvSETime.setText(SETime);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> void showData(T... t) throws Exception {
		// Callers must pass at least one argument, because an empty call still indexes t[0]. A
		// null array or a null first argument clears the list. t[0] is cast to List, so any other
		// type throws ClassCastException out of showData.
		if(t==null||t[0]==null){
			data.clear();
			adapter.notifyDataSetChanged();
		}else{
			List<TrainStation> tempData=(List<TrainStation>) t[0];
			// Every branch clears data first, so each call replaces earlier results. An empty list
			// leaves the list blank.
			if(tempData!=null&&tempData.size()>0){
				data.clear();
				data.addAll(tempData);
				adapter.notifyDataSetChanged();
			}else{
				data.clear();
				adapter.notifyDataSetChanged();
			}
		}
	}
}
