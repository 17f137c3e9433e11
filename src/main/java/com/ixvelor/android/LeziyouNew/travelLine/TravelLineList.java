/*
 * Shows recommended travel lines in a pull-to-refresh list, with a grid of three day-length
 * filters that the right-hand button shows and hides. initData asks TravelLineService for page 1
 * with no tag. UData asks for a given page with a tagIds value for filter 1 or 2. Both pass the
 * activity as the listener, and showData then receives a map holding "list" and "pager". showData
 * swaps that page into the shared list and rebuilds the adapter. The stored pager and lineType
 * decide what the pull gestures request next, and tapping a row opens the line's detail screen.
 */
package com.ixvelor.android.LeziyouNew.travelLine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvelor.android.LeziyouNew.activity.TravelLineDatailActivity;
import com.ixvelor.android.LeziyouNew.activity.TravelLineListActivity;
import com.ixvelor.android.LeziyouNew.adapter.LineListAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.entity.Line;
import com.ixvelor.android.LeziyouNew.service.TravelLineService;
import com.ixvelor.android.leziyou_res.adapter.YWAdapter;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelLineList extends FunctionView<TravelLineListActivity> implements AdapterView.OnItemClickListener {
	private static final String tag="TravelLineList:";
	private PullToRefreshListView refreshListView;

	/**
	 * Filter labels for YWAdapter; each map carries only a "name" entry, and grid positions 0, 1
	 * and 2 follow insertion order.
	 */
	private List<Map<String, Object>> mYWArr=new ArrayList<Map<String,Object>>();
	private GridView mYwView;
	private YWAdapter mYwAdapter;
	private Button mButton;
	private LinearLayout ll_grid;
	/**
	 * Null until the first response arrives; both refresh handlers test it before paging.
	 */
	private Pager pager;
	private List<Line> list = new ArrayList<Line>();
	private TextView mtitle;
	/**
	 * 0 means unfiltered, 1 or 2 means the tag chosen in UData; pull-up reuses it, so paging keeps
	 * the active filter.
	 */
	private int lineType;
	public TravelLineList(TravelLineListActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.line_list, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
		initListener();
		initData();
	}

	@Override
	public void initView(View view) {
		setTitle("推荐线路");
		refreshListView = (PullToRefreshListView) view.findViewById(R.id.listView);
		// BOTH enables pull-down and pull-up; onRefresh1 narrows this to PULL_FROM_START and
		// onRefresh widens it again.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mYwView=(GridView)view.findViewById(R.id.gd_yw);
		mButton=(Button)view.findViewById(R.id.btn_right);
		ll_grid=(LinearLayout)view.findViewById(R.id.ll_grid);
		mButton.setVisibility(View.VISIBLE);
		mtitle=(TextView)view.findViewById(R.id.tv_title_ll);
		
		mButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The pressed background is set first and reverted only when the grid is being
				// hidden, so the button stays highlighted exactly while the grid is open.
				mButton.setBackground(activity.getResources().getDrawable(R.drawable.filter_bg_do));
				if(ll_grid.getVisibility()==View.VISIBLE){
					ll_grid.setVisibility(View.GONE);
					mButton.setBackground(activity.getResources().getDrawable(R.drawable.filter_bg));
				}else{
					ll_grid.setVisibility(View.VISIBLE);
				}
			}
		});
		mtitle.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View arg0) {
				// Highlights the title and reloads the unfiltered first page, which also resets
				// lineType to 0.
				mtitle.setBackgroundColor(activity.getResources().getColor(R.color.color_59a73a));
				initData();
				
			}
		});
		
		Map<String, Object> m1=new HashMap<String, Object>();
		m1.put("name", "一日游");
		mYWArr.add(m1);
		Map<String, Object> m2=new HashMap<String, Object>();
		m2.put("name", "二日游");
		mYWArr.add(m2);
		Map<String, Object> m3=new HashMap<String, Object>();
		m3.put("name", "三日游");
		mYWArr.add(m3);
		mYwAdapter=new YWAdapter(activity,  mYWArr);
		mYwView.setAdapter(mYwAdapter);
		mYwView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         // These three counters persist across taps because they belong to this single listener
         // instance.
         private int positionType;
         private int positionTag;
         private int tagType;
 		public void onItemClick(AdapterView<?> arg0, View arg1,
 				int position, long arg3) {
 			
 			// Every tap loads data at once: position 0 loads tag type 1, position 1 loads tag type
 			// 2, and position 2 only empties the list and redraws it without any request.
 			if(position==0){
 				UData(1, 1);
 			}else if(position==1){
 				UData(2, 1);
 			}else if(position==2){
 				list.clear();
 				updateListViewData();
 			}
 			// tagType counts taps in pairs. For example, tapping 0 then 0 reaches the else-branch
 			// below with tagType 2, so setCurrPosition(0, 2) is called. Tapping 0 then 1 calls
 			// setCurrPosition(1, 0). Either way the counter returns to 0 for the next pair.
 			this.tagType++;
 			this.positionType=position; 
            
 			if(this.tagType==2){ 
     			if(this.positionType!=this.positionTag){ 
     				this.tagType=0; 
     				this.positionType=-1; 
     				mYwAdapter.setCurrPosition(position,0);
     				mYwAdapter.notifyDataSetChanged();
     			}else{ 
     				mYwAdapter.setCurrPosition(position, tagType);
     				mYwAdapter.notifyDataSetChanged();
     				this.tagType=0; 
     				this.positionType=-1; 
     				
     			} 
     		}else{ 
     			// First tap of a pair: the title loses its highlight and the tapped position is
     			// remembered for comparison on the second tap.
     			mtitle.setBackgroundColor(activity.getResources().getColor(R.color.color_ebe6e0));
     			this.positionTag=this.positionType; 
     			mYwAdapter.setCurrPosition(position, 0);
     			mYwAdapter.notifyDataSetChanged();
     			
     		} 
 		}
		
		});	
	}

	private void initListener() {
		refreshListView.setOnRefreshListener(new MyRefreshListener()); 
		refreshListView.getRefreshableView().setOnItemClickListener(this);
	}

	/**
	 * Sets lineType before the request so a later pull-up can repeat it. A type other than 1 or 2,
	 * such as 0, adds no tagIds, which matches initData apart from the page number.
	 */
	private void UData(int type,int page) {
		lineType=type;
		showProgressBar();
		Map<String, String> params = new HashMap<String, String>();
		params.put("channelIds", "169");
		params.put("modelIds", "13");
		params.put("pageNo", page+"");
		if(type==1){
			params.put("tagIds", "1904");
		}else if(type==2){
			params.put("tagIds", "1024");
		}
		TravelLineService.getRecommenedLineList2(params, activity, activity);
	}
	private void initData() {
		lineType=0;
		showProgressBar();
		Map<String, String> params = new HashMap<String, String>();
		params.put("channelIds", "169");
		params.put("modelIds", "13");
		params.put("pageNo", "1");
		TravelLineService.getRecommenedLineList2(params, activity, activity);
	}

	@Override
	public  <T> void showData(T... t) {
		// The list is cleared on every response, so each page replaces the rows shown rather than
		// adding to them.
		list.clear();
		refreshListView.onRefreshComplete();
		// Only a Map result is handled; any other type leaves the list empty, but the refresh
		// indicator is still closed.
		if (t[0] instanceof Map<?, ?>) {
			Map<String, Object> map = (Map<String, Object>) t[0];
			List<Line> list_current = (List<Line>) map.get("list");
			pager = (Pager) map.get("pager");
			
			list.addAll(list_current);
			updateListViewData();
		}
	}

	private void updateListViewData() {
		// A new adapter is built around the shared list on every update.
		LineListAdapter adapter = new LineListAdapter(activity, list, refreshListView.getRefreshableView());
		refreshListView.getRefreshableView().setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
		// The row's id is parsed as a long, and Long.parseLong throws NumberFormatException if it
		// is not numeric. The value is then sent under the key "lineName".
		Line line = (Line) ((Adapter) adapterView.getAdapter()).getItem(position);
		long id = Long.parseLong(line.getId());
		Intent intent = new Intent(activity, TravelLineDatailActivity.class);
		intent.putExtra("lineName", id);
		activity.startActivity(intent);
	}

	private class MyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			// 下拉刷新
			onRefresh();
		}

		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// 上拉刷新
			onRefresh1();
			
		}
	}

	/**
	 * Pull-down reloads page 1 only when the pager is at or past its last page. With no pager the
	 * indicator just closes after 2000 ms. With pages still left it also closes after 2000 ms and
	 * pull-up is allowed again.
	 */
	private void onRefresh() {
		if (pager == null) {
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					refreshListView.onRefreshComplete();
				}
			};
			handler.sendEmptyMessageDelayed(0, 2000);
		} else {
			if (pager.getPageNo() >= pager.getTotalPage()) {
				// initData resets lineType to 0, so a pull-down on the last page also drops any
				// active filter.
				initData();
				// pageNo is reset at once; the pager stored by showData replaces it when the
				// response arrives.
				pager.setPageNo(1);
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			} else {
				Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						refreshListView.onRefreshComplete();
						refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
					}
				};
				handler.sendEmptyMessageDelayed(0, 2000);
			}
        }
	}

	/**
	 * Pull-up asks for the next page only when a pager exists and pageNo < totalPage. For example,
	 * on page 2 of 5, pageNo becomes 3 before the request is sent. The request carries the tagIds
	 * of the last filtered request, if any.
	 */
	private void onRefresh1() {
		
		if (pager == null) {
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					refreshListView.onRefreshComplete();
				}
			};
			handler.sendEmptyMessageDelayed(0, 2000);
		} else if (pager.getPageNo() >= pager.getTotalPage()) {
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					refreshListView.onRefreshComplete();
				}
			};
			handler.sendEmptyMessageDelayed(0, 2000);
		} else {
			int currentPage = pager.getPageNo() + 1;
			pager.setPageNo(currentPage);
			UData(lineType, currentPage);
			// After a pull-up only pull-down stays enabled; the next pull-down restores BOTH in
			// either of its pager branches.
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}
}
