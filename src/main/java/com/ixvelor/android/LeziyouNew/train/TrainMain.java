/*
 * Sets up a three-option train search selector in TrainMainActivity. The constructor inflates
 * base_three_other_group, makes it the content view, then calls initCommenView and initView.
 * initView labels the radio buttons as station-to-station, station and train-number search,
 * registers this object for their clicks and passes a new NewTrainS2sFragment to initFragmnet as
 * the starting choice. onClick maps each button id to a new fragment of the matching kind.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.view.View;
import android.widget.RadioButton;

import com.ixvelor.android.LeziyouNew.activity.TrainMainActivity;
import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.LeziyouNew.fragment.BaseFragment;
import com.ixvelor.android.LeziyouNew.fragment.NewTrainNumberFragment;
import com.ixvelor.android.LeziyouNew.fragment.NewTrainS2sFragment;
import com.ixvelor.android.LeziyouNew.fragment.NewTrainStationFragment;
import com.ixvelor.android.wenzhou.R;

public class TrainMain extends FragFunctionView<TrainMainActivity> implements View.OnClickListener{

	private static final long serialVersionUID = 1L;
	private RadioButton rbS2S,rbStation,rbTrainNum;

	public TrainMain(TrainMainActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.base_three_other_group, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		rbS2S=(RadioButton) view.findViewById(R.id.radio_first);
		rbStation=(RadioButton) view.findViewById(R.id.radio_second);
		rbTrainNum=(RadioButton) view.findViewById(R.id.radio_third);
		rbS2S.setText("站站搜索");
		rbStation.setText("车站搜索");
		rbTrainNum.setText("车次搜索");
		
		rbS2S.setOnClickListener(this);
		rbStation.setOnClickListener(this);
		rbTrainNum.setOnClickListener(this);
		// No button is checked in code here, so which button looks selected at start depends only
		// on the layout.
		initFragmnet(NewTrainS2sFragment.newInstance());
	} 
	private void initFragmnet(BaseFragment fragment){
	}

	@Override
	public <T> void showData(T... t) throws Exception {
		
	}

	@Override
	public void onClick(View v) {
		// Each click builds a new fragment instance, even on a repeat click of the same button.
		// Ids outside the three cases are ignored.
		switch(v.getId()){
			case R.id.radio_first:
				initFragmnet(NewTrainS2sFragment.newInstance());
				break;
			case R.id.radio_second:
				initFragmnet(NewTrainStationFragment.newInstance());
				break;
			case R.id.radio_third:
				initFragmnet(NewTrainNumberFragment.newInstance());
				break;
		}
	}
}
