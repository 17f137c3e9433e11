/*
 * Lists videos in a pull-to-refresh list, fetching pages through VideoListService with the page
 * number as a string. The constructor installs the layout, wires the refresh and item-click
 * listeners and requests page "1". showData closes the refresh indicator, appends the page to one
 * list and creates or notifies the adapter, which it finds again through the ListView. Pulls
 * request the next page unless there is no pager yet or the last page has been reached. A tap
 * starts VideoPlayActivity with the video's address and name, or shows a toast when the address is
 * empty.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvelor.android.LeziyouNew.activity.VideoListActivity;
import com.ixvelor.android.LeziyouNew.activity.VideoPlayActivity;
import com.ixvelor.android.LeziyouNew.adapter.VideoListAdapterNew;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.VideoJson;
import com.ixvelor.android.LeziyouNew.service.VideoListService;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoListView extends FunctionView<VideoListActivity> 
	implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>{

	/**
	 * Every video received across pages; the adapter is created over this list once.
	 */
	private List<VideoJson> list = new ArrayList<VideoJson>();
	/**
	 * Paging state of the last page shown; null until the first response arrives.
	 */
	private Pager pager;
	public PullToRefreshListView refreshView;
	
	public VideoListView(VideoListActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.video_view, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
		// Both listener calls use refreshView, which initView must set first.
		initListener();
		initData();
	}

	@Override
	public void initView(View view) {
		setTitle("视频播放");
		refreshView = (PullToRefreshListView)view.findViewById(R.id.refresh_view);
		refreshView.setOnRefreshListener(this);
	}
	
	private void initListener() {
		refreshView.getRefreshableView().setOnItemClickListener(this);
	}

	private void initData() {
		// 显示进度条
		showProgressBar();
		// Page numbers are passed as strings, starting at "1".
		VideoListService.getVideoList("1", activity, activity);
	}

	@Override
	public <T> void showData(T... t) throws Exception {
		// Closes the pull indicator whenever a page arrives, whichever gesture requested it.
		refreshView.onRefreshComplete();
		Map<String, Object> map = (Map<String, Object>) t[0];
		List<VideoJson> current_list = (List<VideoJson>) map.get("list");
		list.addAll(current_list);
		pager = (Pager) map.get("pager");
		// With header views, the ListView returns a HeaderViewListAdapter, so the real adapter is
		// unwrapped before the cast.
		ListAdapter current = refreshView.getRefreshableView().getAdapter();//获取当前adapter
		if (current instanceof HeaderViewListAdapter) {
			current = ((HeaderViewListAdapter) current).getWrappedAdapter();
		}
		BaseAdapter adapter = (BaseAdapter) current;
		// No adapter means this is the first page; later pages only notify the existing adapter.
		if (adapter == null) {
			adapter = new VideoListAdapterNew(activity, list,//配置adapter
					refreshView.getRefreshableView());
			refreshView.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();//根据获取到的数据更新adapter
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item comes from the clicked view's adapter, which maps the position for any header
		// rows.
		VideoJson videoJson = (VideoJson) parent.getAdapter().getItem(position);
		String title = videoJson.getName();
		String videoUrl = videoJson.getVideoPath();
		// An empty or null path shows a toast instead of starting the player.
		if (!TextUtils.isEmpty(videoUrl)) {
			Intent intent = new Intent(activity, VideoPlayActivity.class);
			intent.putExtra("URL", videoUrl);//把视频地址传给播放页面
			intent.putExtra("NAME", title);
			activity.startActivity(intent);//启动这个intent页面
		}else{
			activity.ToastMsg("获取视频地址失败！");
		}
	}	

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (pager == null) {
			new Handler(){
				@Override
				public void handleMessage(Message msg) {
					VideoListView.this.refreshView.onRefreshComplete();
				}
			}.sendEmptyMessageDelayed(0, 0);
		}else{
			// Example: pageNo 2 of totalPage 2 just closes the indicator; pageNo 1 of 2 requests
			// page "2".
			if(pager.getPageNo() >= pager.getTotalPage()){
				new Handler(){
					@Override
					public void handleMessage(Message msg) {
						VideoListView.this.refreshView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 0);
			}else{
				int i = pager.getPageNo() + 1;
				// The next page number becomes a string, so page 3 is sent as "3".
				VideoListService.getVideoList(i+"",activity, activity);
			}
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (pager == null) {
			new Handler(){
				@Override
				public void handleMessage(Message msg) {
					VideoListView.this.refreshView.onRefreshComplete();
				}
			}.sendEmptyMessageDelayed(0, 0);
		}else{
			if(pager.getPageNo() >= pager.getTotalPage()){
				new Handler(){
					@Override
					public void handleMessage(Message msg) {
						VideoListView.this.refreshView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 0);
			}else{
				// Same as the pull-down case: the number after pageNo is requested as a string.
				int i = pager.getPageNo() + 1;
				VideoListService.getVideoList(i+"",activity, activity);
			}
		}	
	}
}
