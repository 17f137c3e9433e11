/*
 * Shows the travel news list. The adapter is bound once in initView to the news field,
 * ZiXunService.getNews2 is started, and showData later refills that same list in place.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.view.View;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.activity.ZiXunListActivity;
import com.ixvelor.android.LeziyouNew.adapter.ZiXunAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.ZiXunNews;
import com.ixvelor.android.LeziyouNew.service.ZiXunService;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

public class ZiXunView extends FunctionView<ZiXunListActivity> {
	private PullToRefreshListView refreshListView;
	private ListView listView;
	/**
	 * myAdapter is built on this list object, so showData must change its contents rather than
	 * assign a new list, or the adapter would keep showing the old one.
	 */
	private List<ZiXunNews> news=new ArrayList<ZiXunNews>();
	private ZiXunAdapter myAdapter;
	
	public ZiXunView(ZiXunListActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.zixun_list_view, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
		initData();
		initListener();
	}

	@Override
	public void initView(View view) {
		setTitle("旅游资讯");
		refreshListView=(PullToRefreshListView) view.findViewById(R.id.zixun_pull_listview);
		listView=refreshListView.getRefreshableView();
		myAdapter=new ZiXunAdapter(activity,news,listView);
		listView.setAdapter(myAdapter);
	}
	private void initData() {
		showProgressBar();
		ZiXunService.getNews2(activity);
	}
	private void initListener() {
	
		
	}
	@Override
	public <T> void showData(T... t) {
		// Clear then addAll replaces earlier results instead of appending to them; the cast
		// assumes t[0] is a List<ZiXunNews>.
		news.clear();
		news.addAll((List<ZiXunNews>)t[0]);
		myAdapter.notifyDataSetChanged();
	}
}
