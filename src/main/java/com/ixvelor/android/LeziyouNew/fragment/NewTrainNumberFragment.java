/*
 * Wraps the train-number query screen in a fragment: each onCreateView call builds a new
 * NewTrainNumber from the hosting activity and hands back its view.
 */
package com.ixvelor.android.LeziyouNew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvelor.android.LeziyouNew.train.NewTrainNumber;

/**
 * 查询车次
 */
public class NewTrainNumberFragment extends BaseFragment {

	private NewTrainNumber number;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		number = new NewTrainNumber(getActivity());
		return number.getView();
	}

	public static NewTrainNumberFragment newInstance() {
		NewTrainNumberFragment fragment = new NewTrainNumberFragment();
		return fragment;
	}
}
