/*
 * Result screen for a station search, built on the same layout as the station-to-station results.
 * The constructor sets that layout as the activity's content and relabels two header columns, and
 * showData fills the list. The data list is shared by reference with StationDetailAdapter, so it
 * is cleared and refilled in place, and each change is followed by notifyDataSetChanged. After
 * each showData call, exactly one of the empty-state text and the header bar is visible.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.TrainStationDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.StationDetailAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 車次查詢
 *
 */
public class TrainStationDetail extends FunctionView<TrainStationDetailActivity> {

    private static final long serialVersionUID = -2L;
    private ListView listView;
    private TextView noData;
    private View topLayout;//顶部标签
    private TextView txtThird;
    private TextView txtFourth;
    private List<TrainTime> data = new ArrayList<TrainTime>();
    private StationDetailAdapter adapter;

    public TrainStationDetail(TrainStationDetailActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.s2s_result_view, null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
    }

    @Override
    public void initView(View view) {
        noData = (TextView) view.findViewById(R.id.no_data_view);
        noData.setText("没有搜索到数据");

        // These two header cells are renamed to start and end station for this screen.
        txtThird = (TextView) view.findViewById(R.id.txt_third);
        txtFourth = (TextView) view.findViewById(R.id.txt_fourth);
        txtThird.setText("起点");
        txtFourth.setText("终点");
        topLayout = (View) view.findViewById(R.id.lable_layout);
        listView = (ListView) view.findViewById(R.id.list_id);
        adapter = new StationDetailAdapter(activity, data);
        listView.setAdapter(adapter);
    }

    @Override
    public void showData(Object... t) throws Exception {
        // Cleared before any check, so no branch keeps earlier rows.
        data.clear();
        if (t != null && t[0] != null) {
            List<TrainTime> list = (List<TrainTime>) t[0];
            // A null or empty list is handled like a missing argument: the empty-state text shows
            // and the header bar is hidden.
            if (list != null && list.size() > 0) {
                data.addAll(list);
                adapter.notifyDataSetChanged();
                noData.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
            } else {
                adapter.notifyDataSetChanged();
                noData.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
            }
        } else {
            adapter.notifyDataSetChanged();
            noData.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
        }

    }

}
