/*
 * Wraps the station-query screen in a fragment: onCreateView creates a fresh NewQueryStation from
 * the hosting activity on every call and returns its view, and newInstance takes no arguments.
 */
package com.ixvelor.android.LeziyouNew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvelor.android.LeziyouNew.gongjiao.NewQueryStation;

public class NewQueryStationFragment extends BaseFragment{

	private NewQueryStation queryStation;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		queryStation = new NewQueryStation(getActivity());
		return queryStation.getView();
	}
	
	public static NewQueryStationFragment newInstance() {
		NewQueryStationFragment fragment = new NewQueryStationFragment();
		return fragment;
	}
}
