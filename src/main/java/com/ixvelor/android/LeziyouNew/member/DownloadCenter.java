/*
 * Shows a download screen with two lists switched by a pair of radio buttons: packs available to
 * download and packs already downloaded. The owning activity builds the view in the constructor,
 * then passes data to showData for the available list or to showDownData for the downloaded list.
 * Each show method hides the other list, empties its own backing list, builds a new
 * DownloadAdapter with the matching downType and shows or hides the shared no-data label.
 */
package com.ixvelor.android.LeziyouNew.member;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.MemberDownloadActivity;
import com.ixvelor.android.LeziyouNew.adapter.DownloadAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.Pack;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载中心
 *
 *
 */
public class DownloadCenter extends FunctionView<MemberDownloadActivity> implements View.OnClickListener {
	private static final long serialVersionUID = 49L;
	/**下载中心数据 , 未下载的数据**/
	private List<Pack> data = new ArrayList<Pack>() ;
	/**
	 * Backing list for the downloaded ListView, cleared and refilled on each showDownData call.
	 */
	private List<Pack> downData = new ArrayList<Pack>() ;
	private ListView listView ;
	private TextView nodata ;
	private RadioButton rbOne , rbTwo ;
	/**当为可下载时为-1 ； 已下载时为1**/
	private int downType ;
	private DownloadAdapter adapter ;
	/**已下载的列表**/
	private ListView downListView ;
	/**已下载adapter**/
	private DownloadAdapter downAdapter ;
	public DownloadCenter(MemberDownloadActivity activity) {
		super(activity);
		// The layout must be inflated and set as content before initView looks up its child views
		// by id.
		view = activity.getLayoutInflater().inflate(R.layout.base_two_listlayout, null) ;
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		setTitle("下载中心");
		nodata = (TextView) view.findViewById(R.id.no_data_view);
		nodata.setText("暂无数据");

		rbOne = (RadioButton) view.findViewById(R.id.radio_first);
		rbTwo = (RadioButton) view.findViewById(R.id.radio_second);
		rbOne.setText("可下载数据");
		rbTwo.setText("已下载数据");

		listView = (ListView) view.findViewById(R.id.list_id);
		downListView = (ListView) view.findViewById(R.id.have_down_id) ;

		rbOne.setOnClickListener(this);
		rbTwo.setOnClickListener(this);
	}

	@Override
	public <T> void showData(T... t) {
		listView.setVisibility(View.VISIBLE);
		downListView.setVisibility(View.GONE);

		listView.setAdapter(null);
		data.clear();
		downType = -1 ;//初始为未下载时为-1
		if( t == null || t[0] == null ){
			nodata.setVisibility(View.VISIBLE);
			return ;
		}
		// The first argument must be a List of Pack; the cast does not check the element type, so
		// a list holding other types gets through here.
		List<Pack> ppData = (List<Pack>) t[0] ;
		if(ppData != null && ppData.size() > 0){
			data.addAll(ppData);
			adapter = new DownloadAdapter(activity, data , downType );
			listView.setAdapter(adapter);
			nodata.setVisibility(View.GONE);
		}else{
			nodata.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示已下载的本地数据
	 */
	public void showDownData(Object t){
		listView.setVisibility(View.GONE);
		downListView.setVisibility(View.VISIBLE);
		downListView.setAdapter(null);
		downData.clear();
		downType = 1 ;//初始为已载时为1
		if( t == null ){
			nodata.setVisibility(View.VISIBLE);
			return ;
		}
		List<Pack> ppData = (List<Pack>) t ;
		if(ppData != null && ppData.size() > 0){
			downData.addAll(ppData);
			downAdapter = new DownloadAdapter(activity, downData , downType);
			downListView.setAdapter(downAdapter);
			nodata.setVisibility(View.GONE);
		}else{
			nodata.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab only records its downType and asks the activity to fetch that list's data; the
		// visible list changes only when a show method is called.
		switch (v.getId()) {
		case R.id.radio_first:
			downType = -1 ;
			activity.initData();
			break;

		case R.id.radio_second:
			downType = 1 ;
			activity.initHaveDownData();
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Only the available-list adapter is released here, then the base class cleanup runs.
		if(adapter != null){
			adapter.onDestroy() ;
		}
		super.onDestroy();
	}
}
