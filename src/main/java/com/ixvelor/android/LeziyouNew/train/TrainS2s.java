/*
 * Station-to-station tab. It only collects a start and an end station, then opens
 * TrainS2sDetailActivity with them as the "startS" and "endS" extras; no query is made here. The
 * listener methods and showData have empty or near-empty bodies, because this class starts no
 * request of its own.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.activity.TrainS2sDetailActivity;
import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.wenzhou.R;

/**
 * 车次查询
 *
 */
public class TrainS2s extends FragFunctionView<Activity> implements OnClickListener,
        TeemaxListener {

    private static final long serialVersionUID = 256L;
    private Button btnQuery;
    private EditText edtS1;
    private EditText edtS2;

    /**
     * Only inflates into view; unlike the detail screens, it does not call setContentView.
     */
    public TrainS2s(Activity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.train_commen, null);
        initCommenView();
        initView(view);
    }

    @Override
    public void initView(View view) {
        edtS1 = (EditText) view.findViewById(R.id.edt_one);
        edtS2 = (EditText) view.findViewById(R.id.edt_two);
        btnQuery = (Button) view.findViewById(R.id.btn_query);
        btnQuery.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                // Both fields are read before either check. The start is checked first, so when
                // both are empty only the start toast shows.
                String startS = edtS1.getText().toString();
                String endS = edtS2.getText().toString();
                if (AppMethod.isEmpty(startS)) {
                    showToast("请输入始发站");
                    return;
                }
                if (AppMethod.isEmpty(endS)) {
                    showToast("请输入终点站");
                    return;
                }
                // Both values are passed on exactly as read, without trimming.
                Intent intent = new Intent(activity, TrainS2sDetailActivity.class);
                intent.putExtra("startS", startS);
                intent.putExtra("endS", endS);
                activity.startActivity(intent);

                break;
        }
    }

    @Override
    public void onDbComplete(String method, Object object) {

    }

    @Override
    public void onNetWorkComplete(String method, Object object) {
        hideProgressBar();

    }

    @Override
    public void onException(Exception exception) {

    }

    @Override
    public void onError(Exception exception) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public <T> void showData(T... t) throws Exception {

    }
}
