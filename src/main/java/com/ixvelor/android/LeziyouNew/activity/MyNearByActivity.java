/*
 * Lists places near a point passed in the Intent, filtered by the nowFilter extra. Filters 1 and 2
 * go through HotspotService, whose answer arrives in MyTeemaxListener and replaces the list. Any
 * other filter runs a Baidu POI nearby search, whose results MyOnGetPoiSearchResultListener turns
 * into Hotspot objects. Both paths compute each item's distance from the passed point and call
 * resetAdapter, which builds the adapter once and refreshes it afterwards. A filter of -1, the
 * default when the extra is absent, runs no search at all.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.adapter.MyNearbyAdapter;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.service.HotspotService;
import com.ixvelor.android.leziyou_res.domain.Attr;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyNearByActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "MyNearByActivity";
	/**
	 * Indexed by nowFilter, so any value that reaches the POI search must lie between 0 and 7;
	 * entries 1 and 2 are never used as keywords because those filters go to HotspotService.
	 */
	private String[] filter_arr = { "景点", "景点", "酒店", "购物", "美食", "娱乐", "公交", "生活" };
	private Button btn_back;
	private TextView tv_title;
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private List<Hotspot> hotspots = new ArrayList<Hotspot>();
	private MyNearbyAdapter mAdapter;
	/**
	 * Stays 0 in this class, so the POI search always asks for its first page of results.
	 */
	private int page;
	private double currLat;
	/**
	 * Longitude; this and currLat default to 0.0 when the Intent lacks them.
	 */
	private double currLog;
	private int nowFilter;
	private PoiSearch mPoiSearch;
	private PoiNearbySearchOption searchOption = new PoiNearbySearchOption();
	private MyOnGetPoiSearchResultListener mPoiListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_nearby);
		Log.e(TAG, "start");
		initData();
		initView();
		initListener();
		if (nowFilter != -1) {
			initPoiSearch();
		}

	}

	/**
	 * @Title: initPoiSearch
	 * @Description: 进行搜索相应的关键字
	 */
	private void initPoiSearch() {
		// 进行POI搜索
		if (mPoiSearch == null) {
			// Created once, with its listener attached before the first search; onDestroy frees
			// it.
			mPoiSearch = PoiSearch.newInstance();
			mPoiListener = new MyOnGetPoiSearchResultListener();
			mPoiSearch.setOnGetPoiSearchResultListener(mPoiListener);
		}
		// 景点、酒店通过HotspotService查询
		if (nowFilter == 1) {
			// Both service calls answer through a new MyTeemaxListener; nowFilter 2 also makes a
			// tapped item open HotelInfoActivity later.
			HotspotService.getHotspotsByUrl(2, "JD", "102", "1", this,
					new MyTeemaxListener());
		} else if (nowFilter == 2) {
			HotspotService.getHotspotsByUrl(6, "ZS", "102", "1", this,
					new MyTeemaxListener());
		} else {
			// 其他类型的查询则通过百度地图POI搜索
			searchOption.location(new LatLng(currLat, currLog))
					.keyword(filter_arr[nowFilter]).radius(10000);
			// Keyword from filter_arr, centre from the Intent coordinates, radius 10000; for
			// example nowFilter 3 searches for 购物 around the passed point.
			mPoiSearch.searchNearby(searchOption.pageNum(page));
		}
	}

	/**
	 * @Title: initView
	 * @Description: 初始化界面
	 */

	private void initView() {
		btn_back = (Button) this.findViewById(R.id.btn_back);
		tv_title = (TextView) this.findViewById(R.id.tv_title);
		mPullToRefreshListView = (PullToRefreshListView) this
				.findViewById(R.id.my_nearby_pull_listview);
		mListView = mPullToRefreshListView.getRefreshableView();
		tv_title.setText("周边列表");
	}

	/**
	 * @Title: initListener
	 * @Description: 初始化监听事件
	 */
	private void initListener() {
		btn_back.setOnClickListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A place found nearby has no id and no detail screen: its row already shows
				// all it has, with its 到这里 and phone buttons.
				if (hotspots.get(position).getId() == null) {
					return;
				}
				Intent i = null;
				// Filter 2 opens hotel details and any other filter opens the general hotspot
				// page, both keyed by the "hotspotId" extra.
				if (nowFilter == 2) {
					i = new Intent(MyNearByActivity.this,
							HotelInfoActivity.class);
				} else {
					i = new Intent(MyNearByActivity.this,
							HotspotInfoActivity.class);
				}
				i.putExtra("hotspotId", hotspots.get(position).getId());
				startActivity(i);
			}
		});
	}

	/**
	 * @Title: initData
	 * @Description: 初始化数据
	 */
	private void initData() {
		nowFilter = getIntent().getIntExtra("nowFilter", -1);
		currLat = getIntent().getDoubleExtra("currLat", 0.0);
		currLog = getIntent().getDoubleExtra("currLog", 0.0);
	}

	@Override
	protected void onDestroy() {
		if (mPoiSearch != null) {
			mPoiSearch.destroy();
		}
		super.onDestroy();
	}

	/**
	 * @Title: resetAdapter
	 * @Description: 重置Adapter
	 */
	private void resetAdapter() {
		// The first call binds a new adapter built with the list and the centre point; later calls
		// hand it the same hotspots list and ask it to redraw.
		if (mAdapter == null) {
			mAdapter = new MyNearbyAdapter(this, R.layout.my_nearby_item,
					hotspots, new LatLng(currLat, currLog));
			mListView.setAdapter(mAdapter);
		} else {
			mAdapter.setData(hotspots);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 点击事件监听
	 * 
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 查询结果的监听器
	 * 
	 */
	private class MyOnGetPoiSearchResultListener implements
			OnGetPoiSearchResultListener {
		/**
		 * A null result or "not found" ends with a toast and leaves the list unchanged.
		 */
		@Override
		public void onGetPoiResult(PoiResult result) {
			// 获取POI检索结果
			if (result == null
					|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
				MyNearByActivity.this.ToastMsg("未查询到信息");
				return;
			}
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				List<PoiInfo> pois = result.getAllPoi();
				// Each POI becomes a Hotspot with title, address, phone and position but no id,
				// which is why tapping such a row does nothing; results are appended to the list,
				// which is not cleared first.
				for (PoiInfo poi : pois) {
					Hotspot hotspot = new Hotspot();
					hotspot.setTitle(poi.name);
					Attr attr = new Attr();
					attr.setAddr(poi.address);
					attr.setOrderPhone(poi.phoneNum);
					hotspot.setAttr(attr);
					hotspot.setLat(poi.location.latitude);
					hotspot.setLng(poi.location.longitude);
					// 计算距离
					hotspot.setDistance(AppMethod.GetDistance(currLat, currLog,
							hotspot.getLat(), hotspot.getLng()));
					hotspots.add(hotspot);
				}
				resetAdapter();
				return;
			}
			// Builds a toast naming the suggested cities, each followed by a comma: cities A and B
			// give "在A,B,找到结果". Any other error code shows nothing.
			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
				String strInfo = "在";
				for (CityInfo cityInfo : result.getSuggestCityList()) {
					strInfo += cityInfo.city;
					strInfo += ",";
				}
				strInfo += "找到结果";
				MyNearByActivity.this.ToastMsg(strInfo);
				return;
			}
		}

		@Override
		public void onGetPoiDetailResult(PoiDetailResult result) {
			// Only shows a toast; this class starts no detail search itself.
			if (result.error != SearchResult.ERRORNO.NO_ERROR) {
				MyNearByActivity.this.ToastMsg("抱歉，未找到结果");
			} else {
				MyNearByActivity.this.ToastMsg("成功，查看详情页面");
			}
		}
	}

	/**
	 * 请求完成之后的监听器
	 * 
	 */
	private class MyTeemaxListener implements TeemaxListener {
		@Override
		public void onCancel() {
		}

		@Override
		public void onDbComplete(String arg0, Object arg1) {
			// Result from the local database: a map whose "list" entry replaces the current
			// hotspots before distances are recomputed.
			if (arg1 == null)
				return;
			// 处理从数据库中查询到的数据
			Map<String, Object> result = (Map<String, Object>) arg1;
			hotspots.clear();
			hotspots.addAll((List<Hotspot>) result.get("list"));
			// 计算距离
			for (Hotspot hotspot : hotspots) {
				hotspot.setDistance(AppMethod.GetDistance(currLat, currLog,
						hotspot.getLat(), hotspot.getLng()));
			}
			resetAdapter();
		}

		/**
		 * Errors and cancels change nothing, so the list keeps whatever it held.
		 */
		@Override
		public void onError(Exception arg0) {
		}

		@Override
		public void onException(Exception arg0) {
		}

		@Override
		public void onNetWorkComplete(String arg0, Object arg1) {
			// Same handling as onDbComplete, with an extra check that the payload is a Map;
			// whichever answer arrives later replaces the earlier list.
			if (arg1 == null || !(arg1 instanceof Map))
				return;
			Map<String, Object> result = (Map<String, Object>) arg1;
			hotspots.clear();
			hotspots.addAll((List<Hotspot>) result.get("list"));
			// 计算距离
			for (Hotspot hotspot : hotspots) {
				hotspot.setDistance(AppMethod.GetDistance(currLat, currLog,
						hotspot.getLat(), hotspot.getLng()));
			}
			resetAdapter();
		}
	}
}
