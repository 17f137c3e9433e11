/*
 * Builds the train screen's title and a three-option radio selector, all inside the constructor:
 * it inflates base_three_group, makes it the activity's content view, calls initCommenView and
 * then initView. initView labels the buttons as station-to-station, station and train-number
 * search, checks the first one and passes a new NewTrainS2sFragment to initFragmnet as the
 * starting choice. Each later click goes through onClick, which picks the fragment from the
 * clicked view's id.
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

public class NewTrainMain extends FragFunctionView<TrainMainActivity> implements View.OnClickListener{

	private static final long serialVersionUID = 1L;
	private RadioButton rbS2S,rbStation,rbTrainNum;

	public NewTrainMain(TrainMainActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.base_three_group, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		setTitle("火车");
		rbS2S=(RadioButton) view.findViewById(R.id.radio_first);
		rbStation=(RadioButton) view.findViewById(R.id.radio_second);
		rbTrainNum=(RadioButton) view.findViewById(R.id.radio_third);
		rbS2S.setText("站站搜索");
		rbStation.setText("车站搜索");
		rbTrainNum.setText("车次搜索");
		
		rbS2S.setOnClickListener(this);
		rbStation.setOnClickListener(this);
		rbTrainNum.setOnClickListener(this);
		// setChecked only changes the button's checked state and does not fire the
		// OnClickListener, so the matching fragment is passed explicitly on the next line.
		rbS2S.setChecked(true);
		initFragmnet(NewTrainS2sFragment.newInstance());
	} 
	private void initFragmnet(BaseFragment fragment){
	}

	@Override
	public <T> void showData(T... t) throws Exception {
		
	}

	@Override
	public void onClick(View v) {
		// Each click builds a new fragment instance, even when the already-selected button is
		// pressed again. Ids outside these three cases fall through with no effect.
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
