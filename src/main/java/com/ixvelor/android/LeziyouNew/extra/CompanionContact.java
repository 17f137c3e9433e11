/*
 * Attaches a FunctionView to a BaseActivity and, after the super constructor runs, hands the
 * inherited view to initView.
 */
package com.ixvelor.android.LeziyouNew.extra;

import android.view.View;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;

/**
 * 同游联系人
 */
public class CompanionContact extends FunctionView<BaseActivity> {

	public CompanionContact(BaseActivity activity) {
        super(activity);
        // view is inherited from FunctionView; initView is reached only after super has run.
        initView(view);
    }

    @Override
    public void initView(View view) {


    }

	@Override
	public <T> void showData(T... t) {


    }

}
