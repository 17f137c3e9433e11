/*
 * Result screen for a station-to-station search. The constructor sets the inflated layout as the
 * activity's content, and showData puts the given trains into the list. The data list is owned
 * here and shared by reference with S2sAdapter, so it is cleared and refilled in place. After each
 * showData call, exactly one of the "no results" text and the column header bar is visible.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.TrainS2sDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.S2sAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 车次查詢
 *
 */
public class TrainS2sDetail extends FunctionView<TrainS2sDetailActivity> {

    private static final long serialVersionUID = -1L;
    private ListView listView;
    private TextView nodata;//没有数据
    private View topLayout;//顶部标签
    private List<TrainTime> data = new ArrayList<TrainTime>();
    private S2sAdapter adapter;

    public TrainS2sDetail(TrainS2sDetailActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.s2s_result_view, null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
    }

    @Override
    public void initView(View view) {
        nodata = (TextView) view.findViewById(R.id.no_data_view);
        nodata.setText("没有搜索结果");
        topLayout = (View) view.findViewById(R.id.lable_layout);
        listView = (ListView) view.findViewById(R.id.list_id);
        adapter = new S2sAdapter(data, activity);
        listView.setAdapter(adapter);
    }

    @Override
    public void showData(Object... t) throws Exception {
        // Cleared before any check, so every branch drops earlier rows.
        data.clear();
        if (t != null && t[0] != null) {
            List<TrainTime> list = (List<TrainTime>) t[0];
            // A null or empty list takes the same path as a missing argument: the "no results"
            // text shows and the column header is hidden.
            if (list != null && list.size() > 0) {
                data.addAll(list);
                adapter.notifyDataSetChanged();
                nodata.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
            } else {
                adapter.notifyDataSetChanged();
                nodata.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
            }
        } else {
            adapter.notifyDataSetChanged();
            nodata.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
        }
    }
}
