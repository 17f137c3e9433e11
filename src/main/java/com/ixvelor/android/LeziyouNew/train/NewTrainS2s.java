/*
 * Collects a start station and an end station in the two inputs of new_train_commen. When both are
 * filled, it opens TrainS2sDetailActivity with them as the startS and endS extras. It starts no
 * request itself. Of its TeemaxListener callbacks, only onNetWorkComplete has a body, and it hides
 * the progress bar. The constructor inflates the layout without setting it as the content view.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.activity.TrainS2sDetailActivity;
import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.wenzhou.R;

public class NewTrainS2s extends
		FragFunctionView<Activity> implements View.OnClickListener, TeemaxListener {

	private static final long serialVersionUID = 256L;
	private EditText edtS1,edtS2;
	private Button btnQuery;

	public NewTrainS2s(Activity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.new_train_commen, null);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		edtS1=(EditText) view.findViewById(R.id.edt_one);
		edtS2=(EditText) view.findViewById(R.id.edt_two);
		btnQuery=(Button) view.findViewById(R.id.btn_query);
		btnQuery.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_query:
				String startS=edtS1.getText().toString();
				String endS=edtS2.getText().toString();
				// Start is checked before end, so when both are empty only the start-station toast
				// shows. Each failed check returns before any Intent is built.
				if(AppMethod.isEmpty(startS)){
					showToast("请输入始发站");
					return;
				}
				if(AppMethod.isEmpty(endS)){
					showToast("请输入终点站");
					return;
				}
				// Both texts are sent as typed. The receiving activity must read the same two
				// keys.
				Intent intent=new Intent(activity,TrainS2sDetailActivity.class);
				intent.putExtra("startS", startS);
				intent.putExtra("endS", endS);
				activity.startActivity(intent);
				break;
		}
	} 

	@Override
	public <T> void showData(T... t) throws Exception {
		
	}

	@Override
	public void onDbComplete(String method, Object values) {
		
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		hideProgressBar();
		
	}

	@Override
	public void onException(Exception e) {
		
	}

	@Override
	public void onError(Exception e) {
		
	}

	@Override
	public void onCancel() {
		
	}
}
