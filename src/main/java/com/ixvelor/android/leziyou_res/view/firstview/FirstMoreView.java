/*
 * Builds the "more" screen and shows a grid of channels in it. The constructor inflates
 * first_more_layout, makes it the activity's content and then binds the grid to the data list.
 * showData(List) refills that list, and tapping a cell passes the matching Channel to
 * activityWrapper.
 */
package com.ixvelor.android.leziyou_res.view.firstview;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.FirstGridAdapter;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.view.FunctionView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.ArrayList;
import java.util.List;

/** 
 * 类描述 ：点击更多后展示的界面
 */
public class FirstMoreView extends FunctionView<Activity> implements AdapterView.OnItemClickListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Given to the adapter once, so it is refilled in place rather than reassigned.
	 */
	private List<Channel> data = new ArrayList<Channel>();
	private FirstGridAdapter adapter;
	private GridView gridView;
	
	public FirstMoreView(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		this.activity = activityWrapper.getActivity();
		view = activity.getLayoutInflater().inflate(R.layout.first_more_layout, null);
		activity.setContentView(view);
		initCommenView();
		// This creates the adapter, so it must run before showData(List), which calls
		// adapter.notifyDataSetChanged().
		initView(view);
	}

	 
	@Override
	public void showData(Object... t) throws Exception {
		
	}
	
	public void showData(List<Channel> list) {
		// A null or empty list leaves the grid showing its current items instead of clearing it.
		if(list != null && !list.isEmpty()){
			data.clear();
			data.addAll(list);
			adapter.notifyDataSetChanged();
		}
		
	}

	@Override
	public void initView(View view) {
		super.setTitle("更多");
		
		//初始化GRID列表
		gridView = (GridView) view.findViewById(R.id.grid_id);
		adapter = new FirstGridAdapter(data , activity, gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
		// position indexes data, the same list handed to the adapter, so cell and channel line up.
		Channel channel = data.get(position);
		activityWrapper.startActivityByChannel(channel);
	}
	
}
