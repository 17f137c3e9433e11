/*
 * Wraps the train-station query screen in a fragment: every onCreateView call creates a new
 * NewTrainStation from the hosting activity and returns its view.
 */
package com.ixvelor.android.LeziyouNew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvelor.android.LeziyouNew.train.NewTrainStation;

public class NewTrainStationFragment extends BaseFragment {

	private NewTrainStation station;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		station = new NewTrainStation(getActivity());
		return station.getView();
	}
	
	public static NewTrainStationFragment newInstance() {
		NewTrainStationFragment fragment = new NewTrainStationFragment();
		return fragment;
	}
	
	
}
