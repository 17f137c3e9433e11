/*
 * Shows a paged grid of Raiders items for RenwenGridActivity, and pulling the grid in either
 * direction loads the next page. The constructor inflates the layout, finds the pull-to-refresh
 * grid, and requests page 1 through RaidersService with the activity as the callback. Each reply
 * comes back through showData, which appends the page to one shared list and stores the newest
 * Pager. The pull handlers use that Pager to decide whether another page exists. If it does not,
 * they only close the refresh indicator. Tapping a cell opens a detail page for that item.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixvelor.android.LeziyouNew.activity.RaidersCommonInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.RenwenGridActivity;
import com.ixvelor.android.LeziyouNew.adapter.RenwenGridAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.service.RaidersService;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.ixvelor.android.leziyou_res.domain.Raiders;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RenwenGridView extends FunctionView<RenwenGridActivity>
implements PullToRefreshBase.OnRefreshListener2<GridView>,AdapterView.OnItemClickListener {
	/**
	 * This collects every page received so far. The adapter holds this same list object, so
	 * notifyDataSetChanged is enough to show newly appended items.
	 */
	private List<Raiders> list = new ArrayList<Raiders>();
	
	private GridView gridview_renwen;
	
	public PullToRefreshGridView refreshView;
	
	private RenwenGridAdapter adapter;
	
	/**
	 * This stays null until the first reply arrives and always holds the pager of the latest page.
	 */
	private Pager pager;
	
	public RenwenGridView(RenwenGridActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.activity_renwen_grid, null);
		activity.setContentView(view);
		
		initCommenView();
		initView(view);
		initData();
		initListener();
	}

	@Override
	public void initView(View view) {
		setTitle("人文");
		refreshView = (PullToRefreshGridView) view
				.findViewById(R.id.refresh_grid_renwen);
		gridview_renwen = refreshView.getRefreshableView();
		refreshView.setOnRefreshListener(this);
	}
	
	private void initData(){
		showProgressBar();
		updateFoodList(1);
	}
	
	/**
	 * Pages are counted from 1: the first load asks for 1, and later pulls ask for the pager's
	 * page plus one.
	 */
	private void updateFoodList(int pageNo) {
		RaidersService.getRenwenList(activity,activity,pageNo);
	}
	
	private void initListener(){
		gridview_renwen.setOnItemClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> void showData(T... t) throws Exception {
		// t[0] must be a Map holding the page under "list" and its Pager under "pager".
		Map<String, Object> map = (Map<String, Object>) t[0];
		List<Raiders> current_list = (List<Raiders>) map.get("list");
		list.addAll(current_list);
		pager = (Pager) map.get("pager");
		// The adapter is built on the first reply and only notified on later ones, so the grid
		// keeps its adapter across pages.
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}else{
			 adapter = new RenwenGridAdapter(activity, list, gridview_renwen);
			 gridview_renwen.setAdapter(adapter);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> parent) {
		if (pager == null) {
			// With no pager yet, there is nothing to page from. onRefreshComplete is posted
			// through a Handler with zero delay, so it runs after this callback returns rather
			// than inside it.
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					refreshView.onRefreshComplete();
				}
			}.sendEmptyMessageDelayed(0, 0);
		}else{
			// With pageNo 3 and totalPage 3 the refresh just closes; with pageNo 2 it requests
			// page 3.
			if (pager.getPageNo().intValue() >= pager.getTotalPage().intValue()) {
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						refreshView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 0);
			}else {
				int i = pager.getPageNo().intValue();
				updateFoodList(i+1);
			}
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> parent) {
		// Pulling up behaves the same as pulling down: both only ever load the next page.
		if (pager == null) {
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					refreshView.onRefreshComplete();
				}
			}.sendEmptyMessageDelayed(0, 0);
		}else{
			if (pager.getPageNo().intValue() >= pager.getTotalPage().intValue()) {
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						refreshView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 0);
			}else {
				int i = pager.getPageNo().intValue();
				updateFoodList(i+1);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long arg3) {
		Adapter mAdapter = adapterView.getAdapter();
		  Raiders raiders = (Raiders) mAdapter.getItem(position);
			  Intent intent = new Intent(activity,RaidersCommonInfoActivity.class);
			  String baseUrl = "http://api.example/api/raiders/fs/detail.jspx?";
			  // With item id 42 the URL ends in "detail.jspx?id=42". The item and its title are
			  // passed along too.
			  intent.putExtra("url",baseUrl+"id="+raiders.getId());
			  intent.putExtra("raiders", raiders);
			  intent.putExtra("title", raiders.getTitle());
			  activity.startActivity(intent);
	}

}
