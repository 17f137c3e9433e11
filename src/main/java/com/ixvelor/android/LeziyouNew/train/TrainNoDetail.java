/*
 * Shows the stops of one train. The constructor inflates a layout and makes it the activity's
 * content, bindTrainTime fills a header with the train's endpoints and times, and showData
 * replaces the station rows. The ListView's ArrayAdapter wraps the data list itself, so showData
 * and onItemClick work on that one list, and each change to it is followed by
 * notifyDataSetChanged. Tapping a row opens the station detail screen for that stop's name.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.activity.TrainStationDetailActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.TrainStation;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询车次 车站列表
 *
 */
public class TrainNoDetail extends FunctionView<BaseActivity> implements
        OnItemClickListener {

    private static final long serialVersionUID = 263L;
    private ListView listView;
    private TextView tvSEStation;
    private TextView tvSETime;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing the current rows.
     */
    private List<TrainStation> data = new ArrayList<TrainStation>();
    private ArrayAdapter<TrainStation> adapter;

    public TrainNoDetail(BaseActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(
                R.layout.trainno_detail_layout, null);
        activity.setContentView(view);
        // initView runs only after view is inflated and set as content, because it looks up its
        // widgets inside that view.
        initCommenView();
        initView(view);
    }

    @Override
    public void initView(View view) {
        tvSEStation = (TextView) view.findViewById(R.id.txt_se_station);
        tvSETime = (TextView) view.findViewById(R.id.txt_se_time);
        listView = (ListView) view.findViewById(R.id.list_id);
        // simple_list_item_1 shows each row as the station's toString().
        adapter = new ArrayAdapter<TrainStation>(activity,
                android.R.layout.simple_list_item_1, data);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position,
                            long id) {
        // position indexes data directly, which holds because the adapter wraps that same list and
        // there are no header rows.
        TrainStation trainStation = data.get(position);
        Intent intent = new Intent(activity, TrainStationDetailActivity.class);
        // This is the same "stationName" key that TrainStation sends, so the detail activity gets
        // one kind of extra from both screens.
        intent.putExtra("stationName", trainStation.getTrainStationName());
        activity.startActivity(intent);
    }

    /**
     * Does nothing when trainTime is null. Otherwise each header line is filled only when both of
     * its halves are non-empty; if either is empty, that TextView is hidden with GONE.
     */
    public void bindTrainTime(TrainTime trainTime) {
        if (trainTime != null) {
            if (!AppMethod.isEmpty(trainTime.getStartStation()) && !AppMethod.isEmpty(trainTime.getEndStation())) {
                // For start "A" and end "B" the header reads "A——B"; the time line is built the
                // same way from start and arrive times.
                StringBuilder sb = new StringBuilder(String.valueOf(trainTime.getStartStation()));
                sb.append("——");
                sb.append(trainTime.getEndStation());
                tvSEStation.setText(sb.toString());
            } else {
                tvSEStation.setVisibility(View.GONE);
            }

            if (!AppMethod.isEmpty(trainTime.getStartTime()) && !AppMethod.isEmpty(trainTime.getArriveTime())) {
                StringBuilder timeSb = new StringBuilder(String.valueOf(trainTime.getStartTime()));
                timeSb.append("——");
                timeSb.append(trainTime.getArriveTime());
                tvSETime.setText(timeSb.toString());
            } else {
                tvSETime.setVisibility(View.GONE);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void showData(T... t) throws Exception {
        // A missing argument, a null list or an empty list all end with data cleared, so the list
        // never keeps rows from an earlier call.
        if (t != null && t[0] != null) {
            List<TrainStation> list = (List<TrainStation>) t[0];
            if (list != null && list.size() > 0) {

                data.clear();
                data.addAll(list);
                adapter.notifyDataSetChanged();
            } else {

                data.clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            data.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
