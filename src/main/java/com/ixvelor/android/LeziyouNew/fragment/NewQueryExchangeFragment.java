/*
 * Wraps the transfer-query screen in a fragment: each onCreateView call builds a new
 * NewQueryExchange from the hosting activity and returns its view, so state held by an earlier
 * helper does not survive when the view is recreated.
 */
package com.ixvelor.android.LeziyouNew.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvelor.android.LeziyouNew.gongjiao.NewQueryExchange;

/**
 * 查询换乘
 */
public class NewQueryExchangeFragment extends BaseFragment {

	private NewQueryExchange queryExchange;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		queryExchange = new NewQueryExchange(getActivity());
		return queryExchange.getView();
	}

	public static NewQueryExchangeFragment newInstance() {
		NewQueryExchangeFragment fragment = new NewQueryExchangeFragment();
		return fragment;
	}
}
