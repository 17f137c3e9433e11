/*
 * Shows a list of news items for any BaseActivity in a simple list layout. showData fills the list
 * in place and toggles an empty-state view. Tapping a row opens ChannelInfoActivity with that
 * item's title and content.
 */
package com.ixvelor.android.LeziyouNew.extra;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.activity.ChannelInfoActivity;
import com.ixvelor.android.LeziyouNew.adapter.TrendsAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.Trends;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

public class TrendsView extends FunctionView<BaseActivity> implements
        AdapterView.OnItemClickListener {

    private static final long serialVersionUID = 109L;

    private TextView nodata;

    private ListView listView;

    /**
     * Handed to the adapter in initView and only cleared and refilled in place, so rows and
     * indexes stay in step.
     */
    private List<Trends> data = new ArrayList<Trends>();

    private TrendsAdapter adapter;

    public TrendsView(BaseActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.simple_list_layout,
                null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
    }

    @Override
    public <T> void showData(T... objs) {
        // A null argument array, a null first element or an empty list shows the empty view but
        // leaves any rows already displayed in place.
        if (objs == null || objs[0] == null) {
            nodata.setVisibility(View.VISIBLE);
            return;
        }
        List<Trends> trends = (List<Trends>) objs[0];
        if (trends != null && trends.size() > 0) {
            data.clear();
            data.addAll(trends);
            adapter.notifyDataSetChanged();
            // The empty view is hidden only once rows have actually been loaded.
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(View view) {
        setTitle("旅游资讯");
        nodata = (TextView) view.findViewById(R.id.no_data_view);
        listView = (ListView) view.findViewById(R.id.list_id);
        adapter = new TrendsAdapter(activity, data, listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes data directly, the list the adapter was built over.
        Trends trends = data.get(position);
        Intent intent = new Intent(activity, ChannelInfoActivity.class);
        // Only the title and content are passed on, under the keys title and content.
        intent.putExtra("title",trends.getTitle());
        intent.putExtra("content", trends.getContent());
        activity.startActivity(intent);
    }
}
