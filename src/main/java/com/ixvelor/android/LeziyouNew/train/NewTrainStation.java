/*
 * Provides the station search panel. It reuses new_train_commen, hides the first input and its
 * hint, shows the second hint line with an example, and uses the second input for a city or
 * station name. A query click with a non-empty name opens TrainStationDetailActivity with that
 * name under stationName, the key NewTrainNoDetail also uses for its station rows. An empty name
 * only shows a toast. No data is loaded here, and the inflated view is not set as the content
 * view.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.TrainStationDetailActivity;
import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.wenzhou.R;

public class NewTrainStation extends
		FragFunctionView<Activity> implements View.OnClickListener{

	private static final long serialVersionUID = 257L;
	private TextView txtRemind;
	private Button btnQuery;
	private EditText edtS2;
	
	public NewTrainStation(Activity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.new_train_commen, null);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		// Both views are set to GONE, so they take up no space in the layout.
		view.findViewById(R.id.txt_remind).setVisibility(View.GONE);
		view.findViewById(R.id.edt_one).setVisibility(View.GONE);
		txtRemind=(TextView) view.findViewById(R.id.txt_remind_2);
		txtRemind.setText("输入城市名或站名，如北京");
		txtRemind.setVisibility(View.VISIBLE);
		edtS2=(EditText) view.findViewById(R.id.edt_two);
		edtS2.setHint("车站");
		btnQuery=(Button) view.findViewById(R.id.btn_query);
		btnQuery.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_query:
				String station=edtS2.getText().toString();
				// The name is passed exactly as typed; this method does no trimming or other
				// cleanup.
				if(AppMethod.isEmpty(station)){
					showToast("请输入要查询的站点");
				}else{
					Intent intent=new Intent(activity,TrainStationDetailActivity.class);
					intent.putExtra("stationName", station);
					activity.startActivity(intent);
				}
				break;
		}
	}

	@Override
	public <T> void showData(T... t) throws Exception {
		
	}
}
