/*
 * Builds a FragFunctionView for any Activity and passes the inherited view to initView once the
 * super constructor returns.
 */
package com.ixvelor.android.LeziyouNew.extra;

import android.app.Activity;
import android.view.View;

import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;

/**
 * 选择城市
 */
public class SelectCity<T extends Activity> extends FragFunctionView {
    private static final long serialVersionUID = 195L;
    public SelectCity(Activity activity) {
        super(activity);
        // view comes from FragFunctionView, so initView runs only after super has set it up.
        initView(view);
    }

    @Override
    public void initView(View view) {


    }

    @Override
    public void showData(Object... t) {


    }
}
