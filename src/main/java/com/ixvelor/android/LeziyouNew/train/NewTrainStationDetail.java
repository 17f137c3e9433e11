/*
 * Renders the TrainStationDetailActivity result screen by reusing new_s2s_result_view. It relabels
 * the header for a station search and names the third and fourth columns as start and end. setName
 * fills the title line, and showData fills the StationDetailAdapter list, which is built directly
 * over the data field. Like NewTrainS2sDetail, showData shows either the header and rows or the
 * no-data text, never both.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.TrainStationDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.StationDetailAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

public class NewTrainStationDetail extends
		FunctionView<TrainStationDetailActivity> {

	private static final long serialVersionUID = -2L;
	private TextView tvName,noData,tvLabel,txtThird,txtFourth;
	private ListView listView;
	private View topLayout;
	private StationDetailAdapter adapter;
	private List<TrainTime> data=new ArrayList<TrainTime>();
	
	public NewTrainStationDetail(TrainStationDetailActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.new_s2s_result_view, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		// The layout is shared with NewTrainS2sDetail, so every label that differs for a station
		// search is overwritten here.
		tvLabel=(TextView) view.findViewById(R.id.txt_lable);
		tvLabel.setText("车站搜索");
		tvName=(TextView) view.findViewById(R.id.txt_s2s);
		noData=(TextView) view.findViewById(R.id.no_data_view);
		noData.setText("没有搜索到数据");
		txtThird=(TextView)view.findViewById(R.id.txt_third);
		txtFourth=(TextView) view.findViewById(R.id.txt_fourth);
		txtThird.setText("起点");
		txtFourth.setText("终点");
		topLayout=view.findViewById(R.id.lable_layout);
		listView=(ListView) view.findViewById(R.id.list_id);
		adapter=new StationDetailAdapter(activity, data);
		listView.setAdapter(adapter);
	}

	public void setName(String name) {
		// An empty name is skipped, keeping whatever the layout already shows.
		if(!AppMethod.isEmpty(name)){
			tvName.setText(name);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void showData(Object... t) throws Exception {
		// Clearing first means each call replaces earlier rows. A null first argument or an empty
		// list leaves the list empty, shows the no-data text and hides the header. With three
		// TrainTime entries, data holds exactly those three and only the header and list are
		// visible. t[0] must be a List, or the cast throws ClassCastException.
		data.clear();
		if(t==null||t[0]==null){
			adapter.notifyDataSetChanged();
			noData.setVisibility(View.VISIBLE);
			topLayout.setVisibility(View.GONE);
		}else{
			List<TrainTime> tempData=(List<TrainTime>) t[0];
			if(tempData!=null&&tempData.size()>0){
				data.addAll(tempData);
				adapter.notifyDataSetChanged();
				noData.setVisibility(View.GONE);
				topLayout.setVisibility(View.VISIBLE);
			}else{
				adapter.notifyDataSetChanged();
				noData.setVisibility(View.VISIBLE);
				topLayout.setVisibility(View.GONE);
			}
		}
	}
}
