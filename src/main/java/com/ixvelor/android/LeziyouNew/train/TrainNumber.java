/*
 * Train-number search tab. The query button checks the typed number, shows a progress bar and asks
 * TransportService for matching timetables, passing this object as the listener. Results come back
 * through onNetWorkComplete, which hides the progress bar and refills the list; onException and
 * onError also hide it and show a failure toast. The layout is only inflated into view, not set as
 * content, and its first input row is hidden so that a single field remains. Tapping a result
 * opens the train detail screen with that TrainTime.
 */
package com.ixvelor.android.LeziyouNew.train;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.activity.TrainNoDetailActivity;
import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;
import com.ixvelor.android.LeziyouNew.service.TransportService;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询车次
 *
 */
public class TrainNumber extends FragFunctionView<Activity> implements OnClickListener,
        TeemaxListener,OnItemClickListener {

    private static final long serialVersionUID = 258L;
    private Button btnQuery;
    private TextView txtName2;
    private EditText edtS2;
    private ListView listView;
    private TextView txtRemind;
    /**
     * Backing list shared with the adapter, filled only by onNetWorkComplete.
     */
    private List<TrainTime> data = new ArrayList<TrainTime>();
    private ArrayAdapter<TrainTime> adapter;

    public TrainNumber(Activity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.train_commen, null);
        initCommenView();
        initView(view);
    }

    @Override
    public void initView(View view) {
        // Hides the first input row of the shared train layout; only edt_two is used, for the
        // train number.
        view.findViewById(R.id.one_layout).setVisibility(View.GONE);
        txtName2 = (TextView) view.findViewById(R.id.remind_name2);
        txtName2.setText("车次");
        txtRemind = (TextView) view.findViewById(R.id.txt_remind);
        txtRemind.setText("如k51 或 112/113");
        edtS2 = (EditText) view.findViewById(R.id.edt_two);
        edtS2.setHint("k51");
        listView = (ListView) view.findViewById(R.id.list_id);
        // textview_item is used as the whole row, so with this ArrayAdapter constructor its root
        // must be a TextView, which shows each TrainTime's toString().
        adapter = new ArrayAdapter<TrainTime>(activity, R.layout.textview_item, data);
        listView.setAdapter(adapter);
        btnQuery = (Button) view.findViewById(R.id.btn_query);
        btnQuery.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                String trainNo = edtS2.getText().toString();
                // Empty input stops here with a toast, before the progress bar appears, so no bar
                // is left showing without a request.
                if (AppMethod.isEmpty(trainNo)) {
                    showToast("请输入您要查看的车次");
                    return;
                }
                showProgressBar();
                // The reply is not returned here; it is delivered to this object's listener
                // methods.
                TransportService.getTrainTimeByTrainNo(trainNo, this);
                break;
        }
    }


    /**
     * Only network replies are used; database replies are ignored.
     */
    @Override
    public void onDbComplete(String method, Object object) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNetWorkComplete(String method, Object object) {
        // Runs first so the bar goes away in both the empty case and the filled case.
        hideProgressBar();
        // A null reply and an empty list give the same result: cleared rows and the same "not
        // found" toast.
        if (object == null) {
            data.clear();
            adapter.notifyDataSetChanged();

            showToast("没有您查找的车次，请重试");
        } else {
            List<TrainTime> list = (List<TrainTime>) object;
            if (list != null && list.size() > 0) {

                data.clear();
                data.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                data.clear();
                adapter.notifyDataSetChanged();
                showToast("没有您查找的车次，请重试");
            }
        }
    }

    @Override
    public void onException(Exception exception) {
        hideProgressBar();
        showToast("查询失败，请重试");
    }

    @Override
    public void onError(Exception exception) {
        hideProgressBar();
        showToast("查询失败，请重试");
    }

    @Override
    public void onCancel() {
    }

    @Override
    public <T> void showData(T... t) throws Exception {}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TrainTime trainTime = data.get(position);
        Intent intent = new Intent(activity, TrainNoDetailActivity.class);
        // putExtra with this object compiles only because TrainTime is Serializable or Parcelable.
        intent.putExtra("trainTime", trainTime);
        activity.startActivity(intent);
    }
}
