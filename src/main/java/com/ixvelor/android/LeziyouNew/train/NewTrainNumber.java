/*
 * Provides the train-number search panel. It reuses the new_train_commen layout, hides the first
 * input and first hint, and turns the second input into the train-number field. A query click
 * checks the text, shows the progress bar and hands the number to
 * TransportService.getTrainTimeByTrainNo with this object as TeemaxListener. Results return
 * through onNetWorkComplete, which refills the list; failures return through onException or
 * onError, which hide the bar and show a retry toast. Tapping a result opens TrainNoDetailActivity
 * with that TrainTime. The constructor inflates the layout but only stores it in the inherited
 * view field.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.activity.TrainNoDetailActivity;
import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;
import com.ixvelor.android.LeziyouNew.service.TransportService;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

public class NewTrainNumber extends
		FragFunctionView<Activity> implements View.OnClickListener,TeemaxListener,AdapterView.OnItemClickListener {

	private static final long serialVersionUID = 258L;
	private EditText edtS2;
	private Button btnQuery;
	private ListView listView;
	private List<TrainTime> data=new ArrayList<TrainTime>();
	private ArrayAdapter<TrainTime> adapter;
	private TextView txtRemind;

	public NewTrainNumber(Activity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.new_train_commen, null);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		
		view.findViewById(R.id.txt_remind).setVisibility(View.GONE);
		view.findViewById(R.id.edt_one).setVisibility(View.GONE);
		txtRemind=(TextView) view.findViewById(R.id.txt_remind_2);
		txtRemind.setText("如k51 或 112/113");
		txtRemind.setVisibility(View.VISIBLE);
		edtS2=(EditText) view.findViewById(R.id.edt_two);
		edtS2.setHint("车次");
		listView=(ListView) view.findViewById(R.id.list_id);
		// Rows use textview_item and each TrainTime's toString. The adapter holds the data field
		// itself, so later refills change that list and then notify.
		adapter=new ArrayAdapter<TrainTime>(activity,R.layout.textview_item, data);
		listView.setAdapter(adapter);
		btnQuery=(Button) view.findViewById(R.id.btn_query);
		btnQuery.setOnClickListener(this);
		
		listView.setOnItemClickListener(this);
	}

	@Override
	public <T> void showData(T... t) throws Exception {
		
	}

	@Override
	public void onDbComplete(String method, Object values) {
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onNetWorkComplete(String method, Object values) {
		// Progress is hidden first on every completion, matching the showProgressBar call made
		// before the request in onClick.
		hideProgressBar();
		// A null value and an empty list are handled alike: the list is cleared and the not-found
		// toast is shown. values is cast to List without a check, so any other type throws here.
		if(values==null){
			data.clear();
			adapter.notifyDataSetChanged();
			showToast("没有您查找的车次，请重试");
		}else{
			List<TrainTime> tempData=(List<TrainTime>) values;
			if(tempData!=null&&tempData.size()>0){
				data.clear();
				data.addAll(tempData);
				adapter.notifyDataSetChanged();
			}else{
				data.clear();
				adapter.notifyDataSetChanged();
				showToast("没有您查找的车次，请重试");
			}
		}
	}

	@Override
	public void onException(Exception e) {
		hideProgressBar();
		showToast("查询失败，请重试");
		
		
	}

	@Override
	public void onError(Exception e) {
		hideProgressBar();
		showToast("查询失败，请重试");
		
		
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_query:
				String trainNo=edtS2.getText().toString();
				if(AppMethod.isEmpty(trainNo)){
					showToast("请输入您要查看的车次");
				}else{
					showProgressBar();
					// The text is passed exactly as typed, with no trimming in this method. The
					// listener callbacks above take over once the request finishes.
					TransportService.getTrainTimeByTrainNo(trainNo,NewTrainNumber.this);
				}
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		//车次详细查询
		TrainTime trainTime=data.get(position);
		Intent intent=new Intent(activity,TrainNoDetailActivity.class);
		// putExtra with an object compiles only if TrainTime is Serializable or Parcelable, so it
		// must stay one of these for the detail screen to receive it.
		intent.putExtra("trainTime", trainTime);
		activity.startActivity(intent);
	}
}
