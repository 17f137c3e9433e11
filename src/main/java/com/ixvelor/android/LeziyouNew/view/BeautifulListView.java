/*
 * Shows a list of photo collections fetched once through BeautifulImgService. Tapping an entry
 * opens BeautifulGridActivity with that entry's id and name as intent extras.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.activity.BeautifulGridActivity;
import com.ixvelor.android.LeziyouNew.activity.BeautifulImgActivity;
import com.ixvelor.android.LeziyouNew.adapter.BeautifulImgListAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.entity.Beautiful;
import com.ixvelor.android.LeziyouNew.service.BeautifulImgService;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 
 * Description:美图-ListView <br>
 */
public class BeautifulListView extends FunctionView<BeautifulImgActivity>
        implements AdapterView.OnItemClickListener {
    private ListView listView;

    /**
     * The view is inflated and set as content before initCommenView and initView, because those
     * look up child views.
     */
    public BeautifulListView(BeautifulImgActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.beautifulimg, null);
        activity.setContentView(view);
        this.initCommenView();
        initView(view);
        initListener();
        initData();
    }

    @Override
    public void initView(View view) {
        title.setText("美图");
        listView = (ListView) view.findViewById(R.id.listView);
    }

    private void initListener() {
        listView.setOnItemClickListener(this);
    }

    private void initData() {
        showProgressBar();
        BeautifulImgService.getBeautifulImgList(activity, activity);
    }

    @Override
    public <T> void showData(T ... t) {
        @SuppressWarnings("unchecked")
        List<Beautiful> list = (List<Beautiful>) t[0];
        BeautifulImgListAdapter adapter = new BeautifulImgListAdapter(activity,
                list, listView);
        listView.setAdapter(adapter);
    }

    // 列表项的点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long arg3) {
        // The item is taken from the adapter that was clicked, so it always matches the list most
        // recently passed to showData.
        BeautifulImgListAdapter adapter = (BeautifulImgListAdapter) parent
                .getAdapter();
        Beautiful beautiful = (Beautiful) adapter.getItem(position);
        String id = beautiful.getId();
        String name = beautiful.getName();

        // Both extras are strings, and either may be null if the entry has no id or name.
        Intent intent = new Intent(activity, BeautifulGridActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }
}
