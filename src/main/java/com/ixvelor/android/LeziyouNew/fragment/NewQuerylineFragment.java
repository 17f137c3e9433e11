/*
 * Wraps the line-query screen in a fragment: onCreateView creates a NewQueryLine from the hosting
 * activity and returns its view, and onDestroy forwards to that helper before the fragment's own
 * teardown.
 */
package com.ixvelor.android.LeziyouNew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvelor.android.LeziyouNew.gongjiao.NewQueryLine;

public class NewQuerylineFragment extends BaseFragment {

	private NewQueryLine queryLine;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		queryLine = new NewQueryLine(getActivity());
		return queryLine.getView();
	}
	
	@Override
	public void onDestroy() {
		queryLine.onDestroy();
		super.onDestroy();
	}

	public static NewQuerylineFragment newInstance() {
		NewQuerylineFragment fragment = new NewQuerylineFragment();
		return fragment;
	}
}
