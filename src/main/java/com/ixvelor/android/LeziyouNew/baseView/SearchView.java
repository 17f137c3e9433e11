/*
 * Placeholder search screen: the constructor passes the view to initView, which binds nothing, and
 * showData draws nothing.
 */
package com.ixvelor.android.LeziyouNew.baseView;

import android.view.View;

import com.ixvelor.android.LeziyouNew.BaseActivity;

public class SearchView extends FunctionView<BaseActivity> {

	public SearchView(View view,BaseActivity activity) {
		super(activity);
		initView(view);
	}

	

	@Override
	public void initView(View view) {

	}

	@Override
	public <T> void showData(T ... t) {
		
	}
}
