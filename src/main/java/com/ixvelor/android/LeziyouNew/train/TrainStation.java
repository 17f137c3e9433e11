/*
 * Station search tab. It hides the first input row of the shared train layout, relabels the second
 * row as a station field, and on the query button opens TrainStationDetailActivity with the typed
 * name under "stationName". No request is made here, and showData has no body.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.TrainStationDetailActivity;
import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.wenzhou.R;

/**
 * 査詢車站
 *
 */
public class TrainStation extends FragFunctionView<Activity> implements
        OnClickListener {

    private static final long serialVersionUID = 257L;
    private Button btnQuery;
    private TextView txtName2;
    private EditText edtS2;

    public TrainStation(Activity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.train_commen, null);
        initCommenView();
        initView(view);
    }

    @Override
    public void initView(View view) {
        // Only edt_two is used, so the row holding the first input is hidden.
        view.findViewById(R.id.one_layout).setVisibility(View.GONE);
        txtName2 = (TextView) view.findViewById(R.id.remind_name2);
        txtName2.setText("车站");
        edtS2 = (EditText) view.findViewById(R.id.edt_two);
        edtS2.setHint("北京");
        btnQuery = (Button) view.findViewById(R.id.btn_query);
        btnQuery.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_query:

                String station = edtS2.getText().toString();
                // Empty input stops here with a toast, and no screen is opened.
                if (AppMethod.isEmpty(station)) {
                    showToast("请输入要查询的站点");
                    return;
                }
                Intent intent = new Intent(activity, TrainStationDetailActivity.class);
                intent.putExtra("stationName", station);
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public <T> void showData(T... t) throws Exception {
    }

}
