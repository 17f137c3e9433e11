/*
 * Builds the bus-query screen with three radio tabs for line, transfer and station queries. The
 * constructor inflates the three-tab layout as the activity's content, labels and wires the tabs,
 * and shows the line query first. Each tab click then swaps a newly created fragment into the
 * content_id container.
 */
package com.ixvelor.android.LeziyouNew.gongjiao;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.LeziyouNew.fragment.NewQueryExchangeFragment;
import com.ixvelor.android.LeziyouNew.fragment.NewQueryStationFragment;
import com.ixvelor.android.LeziyouNew.fragment.NewQuerylineFragment;
import com.ixvelor.android.wenzhou.R;

/**
 * 公交查询功能页面
 */
public class NewGongjiaoQuery extends FragFunctionView<FragmentActivity> implements View.OnClickListener {

    private static final long serialVersionUID = 148L;

    private RadioButton rbQueLine, rbQueExchange, rbQueStation;

    public NewGongjiaoQuery(FragmentActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.base_three_group,
                null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
        // The line-query fragment is shown without any click, so the first tab has content as soon
        // as the screen opens.
        initFragment(NewQuerylineFragment.newInstance());
    }

    /**
     * replace removes whatever fragment already sits in content_id, so only one query fragment is
     * attached at a time; commit schedules the change instead of running it immediately.
     */
    private void initFragment(Fragment fragment) {
        FragmentTransaction mft1 = getActivity().getSupportFragmentManager()
                .beginTransaction();
        mft1.replace(R.id.content_id, fragment);
        mft1.commit();
    }

    @Override
    public <T> void showData(T... t) {

    }

    @Override
    public void initView(View view) {
        setTitle("公交查询");

        rbQueLine = (RadioButton) view.findViewById(R.id.radio_first);
        rbQueExchange = (RadioButton) view.findViewById(R.id.radio_second);
        rbQueStation = (RadioButton) view.findViewById(R.id.radio_third);
        rbQueLine.setText("线路查询");
        rbQueExchange.setText("换乘查询");
        rbQueStation.setText("站点查询");

        rbQueLine.setOnClickListener(this);
        rbQueExchange.setOnClickListener(this);
        rbQueStation.setOnClickListener(this);
    }

    private FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Every click builds a new fragment, even on the tab already selected, so anything typed into
     * the previous one is discarded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.radio_first:
            initFragment(NewQuerylineFragment.newInstance());
            break;
        case R.id.radio_second:
            initFragment(NewQueryExchangeFragment.newInstance());
            break;
        case R.id.radio_third:
            initFragment(NewQueryStationFragment.newInstance());
            break;

        default:
            break;
        }
    }
}
