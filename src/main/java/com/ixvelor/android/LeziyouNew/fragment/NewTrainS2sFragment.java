/*
 * Wraps the station-to-station train query in a fragment: onCreateView builds a new NewTrainS2s
 * from the hosting activity each time and returns its view.
 */
package com.ixvelor.android.LeziyouNew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvelor.android.LeziyouNew.train.NewTrainS2s;

/**
 * 查询列车
 */
public class NewTrainS2sFragment extends BaseFragment {

	private NewTrainS2s s2s;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		s2s = new NewTrainS2s(getActivity());
		return s2s.getView();
	}

	public static NewTrainS2sFragment newInstance() {
		NewTrainS2sFragment fragment = new NewTrainS2sFragment();
		return fragment;
	}
}
