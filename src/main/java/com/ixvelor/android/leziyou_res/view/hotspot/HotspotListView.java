/*
 * Shows scenic spots or hotels, chosen by the "op" intent extra and by searchType, both in a
 * pull-to-refresh list and as Baidu map markers, with an icon that switches between the two. Rows
 * arrive three ways: showData appends paged results to data and allData, updateData replaces both
 * with tag-filter results, and onNetWorkComplete shows keyword-search results through a fresh
 * adapter. Three filter grids fill tag1–tag3, and every second press of the right-hand button
 * sends them to a list endpoint in a background task whose result goes to updateData. showData and
 * updateData redraw markers through addOverlay and post a fixed-center animation to MyHandler. The
 * first location fix sets mLocation, which adapters and navigation use.
 */
package com.ixvelor.android.leziyou_res.view.hotspot;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.Out;
import cn.net.torsalix.android.api.common.TeemaxListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.FilterAdapter;
import com.ixvelor.android.leziyou_res.adapter.HotspotListAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Attr;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.ixvelor.android.leziyou_res.domain.Tag;
import com.ixvelor.android.leziyou_res.search.SearchService;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;
import com.ixvelor.android.leziyou_res.view.baseview.ZoomControlView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for the search and view-switch buttons, list item clicks, network
 * callbacks and keyword edits, so most input is routed back into the methods below.
 */
public class HotspotListView extends BaseHotspotListView implements
		OnClickListener, OnItemClickListener, TeemaxListener, TextWatcher {
	private static final String TAG = "HotspotListView：";
	private static final long serialVersionUID = 1L;
	private ListView listView;
	private HotspotListAdapter mAdapter;
	private EditText keywordEt;
	private Button searchBtn;
	private ImageView change_to_img;
	// 数据源
	private List<Hotspot> allData = new ArrayList<Hotspot>();

	/**
	 * Rows currently in the list and on the map; the adapters are given this same list object, so
	 * changing it and calling notifyDataSetChanged refreshes them, while allData keeps the full
	 * set the keyword filter starts from.
	 */
	private List<Hotspot> data = new ArrayList<Hotspot>();

	/**
	 * Paging state from the last showData(Map); the refresh listener compares its page number with
	 * its total page count to decide whether another page exists.
	 */
	private Pager pager;
	/**
	 * Replaced before every recenter post; it is created on the calling UI thread, so the posted
	 * animation runs there and not on the worker thread.
	 */
	private Handler myHandler;

	// search type
	private int searchType = 0; // 2:景区 6:住宿
	/**
	 * Holds the level row's "all" label, which the hotel filter relabels when it opens.
	 */
	private ViewGroup viewGroupLevelHotel;
	public PullToRefreshListView refreshListView;
	private View view_devider;

	/**
	 * Two filter panels, one per mode; the right-hand button shows one and hides the other.
	 */
	private View filter_include_hotspot, filter_include_hotel;

	/**
	 * Stays null until a grid item is first chosen, then holds three slots: 0 level, 1 area, 2
	 * type, with null meaning no choice.
	 */
	private List<Tag> tags;
	// 属性--- 等级 地区 类型
	private List<Tag> level_tag_list = new ArrayList<Tag>();
	private List<Tag> area_tag_list = new ArrayList<Tag>();
	private List<Tag> type_tag_list = new ArrayList<Tag>();

	/**
	 * Each adapter wraps one of the three tag lists directly, so showTag refills the lists in
	 * place rather than making new adapters.
	 */
	private FilterAdapter level_adapter, area_adapter, type_adapter;
	private GridView level_filter_grid, area_filter_grid, type_filter_grid;

	/**
	 * The chosen level, area and type tags read by getHotspotByTag and getHotelByTag; a null tag
	 * leaves its query parameter out.
	 */
	private Tag tag1 = null;
	private Tag tag2 = null;
	private Tag tag3 = null;

	private MapView mMapView = null;
	private BaiduMap mBaiduMap = null;

	/**
	 * Set to a marker's position when it is clicked and cleared by a click on empty map.
	 */
	private LatLng current_ll = null;

	/**
	 * Marker popup, inflated on the first marker click and reused after that; a map click only
	 * hides it.
	 */
	private View pop_view = null;

	private ZoomControlView mZoomControlView = null;

	/**
	 * Marker icon chosen by setSearchType; addOverlay uses whatever it holds at call time, so
	 * setSearchType must run first.
	 */
	private BitmapDescriptor mark_icon; // 普通围标识

	/**
	 * Null until the first location fix; list distances and the "dis" extra are measured from it.
	 */
	private LatLng mLocation;
	/**
	 * Latitude and longitude of the first fix, passed as the navigation start point.
	 */
	private double[] locationdata;
	public BDLocationListener myListener = new MyLocationListener();
	public LocationClient mLocationClient = null;

	private View btn_right;
	/**
	 * Value of the "op" intent extra; "Zhusu" and "Jingdian" pick the filter panel and title, and
	 * a case-insensitive "ZHUSU" makes list clicks open hotel details.
	 */
	private String operatCode;
	/**
	 * Counts right-button presses; reaching 2 sends the filter request and resets it to 0.
	 */
	private int mHttptag;

	/**
	 * operatCode must be read before initView, because initView uses it to pick which filter panel
	 * supplies the grids.
	 */
	public HotspotListView(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		this.activity = activityWrapper.getActivity();
		this.view = activity.getLayoutInflater().inflate(
				R.layout.hotspot_list_new, null);
		activity.setContentView(view);
		operatCode = activity.getIntent().getStringExtra("op");
		initCommenView();
		initView(view);

	}

	/**
	 * Refreshes only mAdapter; adapters made in updateData or onNetWorkComplete are not reached by
	 * this call.
	 */
	public void notifyDataSetChanged() {
		if (mAdapter != null)
			mAdapter.notifyDataSetChanged();
	}
	/**
	 * initialize view
	 *
	 */
	@Override
	public void initView(View view) {
		// Looks up views and wires listeners in order: search, list, location, filters, then map;
		// the map listeners assume mMapView was found in this layout.
		viewGroupLevelHotel = (ViewGroup) view
				.findViewById(R.id.view_group_level);
		view_devider = view.findViewById(R.id.view_devider);

		keywordEt = (EditText) view.findViewById(R.id.search_edit);
		keywordEt.addTextChangedListener(this);
		searchBtn = (Button) view.findViewById(R.id.search_btn);
		searchBtn.setOnClickListener(this);

		refreshListView = (PullToRefreshListView) view
				.findViewById(R.id.hotspot_pull_list);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new MyRefreshListener());

		listView = refreshListView.getRefreshableView();
		listView.setOnItemClickListener(this);

		// Location requests use GPS, bd09ll coordinates to match the map, and a 1000 ms scan span;
		// MyLocationListener stops the client after the first fix.
		mLocationClient = new LocationClient(activity);
		mLocationClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		mLocationClient.setLocOption(option);
		mLocationClient.start();

		btn_right = (TextView) view.findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setOnClickListener(new RightBtnOnClick());
		filter_include_hotspot = (View) view
				.findViewById(R.id.hotspot_filter_include);
		filter_include_hotel = view.findViewById(R.id.hotspot_filter_include_hotel);

		// Only "Zhusu" or "Jingdian" assign the three grids; the hotel and spot panels carry grids
		// with the same ids, so the op value decides which set is wired.
		if(operatCode.equals("Zhusu")){
			this.setTitle("住哪儿");
			level_filter_grid = (GridView) filter_include_hotel
					.findViewById(R.id.level_filter_grid);
			area_filter_grid = (GridView) filter_include_hotel
					.findViewById(R.id.area_filter_grid);
			type_filter_grid = (GridView) filter_include_hotel
					.findViewById(R.id.type_filter_grid);
		}else if(operatCode.equals("Jingdian")){
			this.setTitle("去哪玩");
			level_filter_grid = (GridView) filter_include_hotspot
					.findViewById(R.id.level_filter_grid);
			area_filter_grid = (GridView) filter_include_hotspot
					.findViewById(R.id.area_filter_grid);
			type_filter_grid = (GridView) filter_include_hotspot
					.findViewById(R.id.type_filter_grid);
		}

		level_adapter = new FilterAdapter(activity, level_tag_list,
				level_filter_grid);
		area_adapter = new FilterAdapter(activity, area_tag_list,
				area_filter_grid);
		type_adapter = new FilterAdapter(activity, type_tag_list,
				type_filter_grid);

		level_filter_grid.setAdapter(level_adapter);
		area_filter_grid.setAdapter(area_adapter);
		type_filter_grid.setAdapter(type_adapter);


		// 等级 点击监听
		level_filter_grid
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// Counts clicks since the last reset: an odd click selects the item, an even
					// one clears the level choice. Example: clicking item 3 stores it in tags[0]
					// and tag1; clicking item 3 again clears both and passes (3, 2) to the
					// adapter; clicking item 5 instead also clears and passes (5, 0).
					private int tagType = 0;
					private int positionType = -1; // 点击的位置
					private int positionTag1; // Tag 自己的位置

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						tagType++;
						positionType = position;
						if (tagType == 2) {
							if (positionType != positionTag1) {
								// On a second click tags already exists, because the first click
								// created it.
								if (tags.get(0) != null) {
									tags.set(0, null);
								}
								tag1 = null;
								tagType = 0;
								positionType = -1;
								positionTag1 = -1;

								level_adapter.setCurrPosition(position, 0);
								level_adapter.notifyDataSetChanged();
							} else {
								level_adapter.setCurrPosition(position,
										tagType);
								level_adapter.notifyDataSetChanged();
								if (tags.get(0) != null) {
									tags.set(0, null);
								}
								tag1 = null;
								tagType = 0;
								positionType = -1;
								positionTag1 = -1;
							}
						} else {
							positionTag1 = positionType;
							level_adapter.setCurrPosition(position, 0);
							level_adapter.notifyDataSetChanged();
							// Makes the three-slot list on the first choice in any grid, so later
							// set calls on slots 0–2 stay in range.
							if (tags == null) {
								tags = new ArrayList<Tag>();
								tags.add(null);
								tags.add(null);
								tags.add(null);
							}
							tags.set(0, level_tag_list.get(position));
							tag1 = level_tag_list.get(position);
						}

					}
				});

		// 地区 点击监听
		area_filter_grid
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// Same two-click select and clear cycle as the level grid, using slot 1 and
					// tag2.
					private int tagType = 0;
					private int positionType = -1; // 点击的位置
					private int positionTag2; // Tag 自己的位置

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						tagType++;
						positionType = position;
						if (tagType == 2) {
							if (positionType != positionTag2) {
								if (tags.get(1) != null) {
									tags.set(1, null);
								}
								tag2 = null;
								tagType = 0;
								positionType = -1;
								positionTag2 = -1;
								area_adapter.setCurrPosition(position, 0);
								area_adapter.notifyDataSetChanged();
							} else {
								if (tags.get(1) != null) {
									tags.set(1, null);
								}
								tag2 = null;
								area_adapter.setCurrPosition(position, tagType);
								area_adapter.notifyDataSetChanged();
								tagType = 0;
								positionType = -1;
								positionTag2 = -1;
							}
						} else {
							positionTag2 = positionType;
							area_adapter.setCurrPosition(position, 0);
							area_adapter.notifyDataSetChanged();
							if (tags == null) {
								tags = new ArrayList<Tag>();
								tags.add(null);
								tags.add(null);
								tags.add(null);
							}
							tags.set(1, area_tag_list.get(position));
							tag2 = area_tag_list.get(position);
						}
					}
				});

		// 类型 点击监听
		type_filter_grid
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// Same two-click select and clear cycle as the level grid, using slot 2 and
					// tag3.
					private int tagType = 0;
					private int positionType = -1; // 点击的位置
					private int positionTag3; // Tag 自己的位置

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						tagType++;
						positionType = position;
						if (tagType == 2) {
							if (positionType != positionTag3) {
								if (tags.get(2) != null) {
									tags.set(2, null);
								}
								tag3 = null;
								tagType = 0;
								positionType = -1;
								positionTag3 = -1;
								type_adapter.setCurrPosition(position, 0);
								type_adapter.notifyDataSetChanged();
							} else {
								if (tags.get(2) != null) {
									tags.set(2, null);
								}
								tag3 = null;
								type_adapter.setCurrPosition(position, tagType);
								type_adapter.notifyDataSetChanged();
								tagType = 0;
								positionType = -1;
								positionTag3 = -1;
							}
						} else {
							positionTag3 = positionType;
							type_adapter.setCurrPosition(position, 0);
							type_adapter.notifyDataSetChanged();
							if (tags == null) {
								tags = new ArrayList<Tag>();
								tags.add(null);
								tags.add(null);
								tags.add(null);
							}
							tags.set(2, type_tag_list.get(position));
							tag3 = type_tag_list.get(position);
						}
					}
				});

		change_to_img = (ImageView) view.findViewById(R.id.change_to_img);
		change_to_img.setOnClickListener(this);

		mMapView = (MapView) view.findViewById(R.id.baidu_map_view);
		mMapView.removeViewAt(2);
		mBaiduMap = mMapView.getMap();
		mBaiduMap
				.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

					@Override
					public void onMapStatusChangeStart(MapStatus status) {
					}

					@Override
					public void onMapStatusChangeFinish(MapStatus status) {
					}

					@SuppressLint("NewApi")
					@Override
					public void onMapStatusChange(MapStatus status) {
					}
				});

		// A tap on empty map clears the clicked-marker position and hides the popup; returning
		// false from the POI callback leaves POI taps unhandled here.
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public boolean onMapPoiClick(MapPoi mapPoi) {
				return false;
			}

			@Override
			public void onMapClick(LatLng point) {
				current_ll = null;
				if (pop_view != null) {
					pop_view.setVisibility(View.GONE);
				}
			}
		});

		mZoomControlView = (ZoomControlView) view
				.findViewById(R.id.zoom_control_view);
		// The zoom control drives this map and starts its button state from the current zoom,
		// rounded to a whole level.
		mZoomControlView.setMapView(mMapView);

		mZoomControlView.refreshZoomButtonStatus(Math.round(mBaiduMap
				.getMapStatus().zoom));

		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, null));

		mBaiduMap.setMyLocationEnabled(true);
		mBaiduMap
				.setOnMarkerClickListener(new MyOnMarkerClickListener());
	}

	/**
	 * Sends the current tags to the scenic-spot endpoint; the hotel path calls getHotelByTag
	 * instead.
	 */
	private void filterByTags(TeemaxListener listener) {
		getHotspotByTag(listener);
	}

	@Override
	public void showTag(List<Tag> tags) {
		// Sorts each tag by the first non-null id in the order app id, area id, tag type id; a tag
		// with several ids goes to the first match, and one with none is dropped.
		level_tag_list.clear();
		area_tag_list.clear();
		type_tag_list.clear();
		for (Tag t : tags) {
			if (null != t.getAppId())
				level_tag_list.add(t);
			else if (null != t.getAreaId())
				area_tag_list.add(t);
			else if (null != t.getTagTypeId())
				type_tag_list.add(t);
		}
		type_adapter.notifyDataSetChanged();
		level_adapter.notifyDataSetChanged();
		area_adapter.notifyDataSetChanged();

	}

	private String searchFlag;

	/**
	 * The search button filters locally and may also start a remote search; the switch icon
	 * toggles between the list and the map.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.search_btn) {
			// Marks that a search ran, so the next switch to the map keeps the search markers
			// instead of redrawing data and recentering.
			searchFlag = "1";
			String key = keywordEt.getText().toString();
			// A non-empty keyword also starts a remote search, by hotel when searchType is 6 and
			// by hotspot otherwise; results come back through onNetWorkComplete.
			if (key != null && !TextUtils.isEmpty(key)) {
				showProgressBar();
				if (searchType == 6) {
					SearchService.searchHotelByKey(key, this);
					for (Hotspot hot : allData) {
						data.add(hot);
						myHandler = new MyHandler();
						new Thread() {
							public void run() {
								LatLng ll = new LatLng(28.008441, 120.663964);
								MapStatusUpdate u = MapStatusUpdateFactory
										.newLatLng(ll);
								AppMethod.sendMessage(myHandler, UPDATE_MAP, u);
							};
						}.start();
						addOverlay(data);
					}
				} else {
					SearchService.searchHotspotByKey(key, this);
				}
			}
			// Rebuilds data from allData by title substring; an empty keyword matches every title,
			// so all rows come back. Example: keyword "山" keeps only titles containing 山.
			data.clear();

			for (Hotspot hot : allData) {
				if (hot.getTitle().contains(keywordEt.getText())) {
					data.add(hot);
					myHandler = new MyHandler();
					new Thread() {
						@Override
						public void run() {
							LatLng ll = new LatLng(28.008441, 120.663964);
							MapStatusUpdate u = MapStatusUpdateFactory
									.newLatLng(ll);
							AppMethod.sendMessage(myHandler, UPDATE_MAP, u);
						}
					}.start();
				}
			}
			addOverlay(data);
			listView.setAdapter(mAdapter);
		} else if (v.getId() == R.id.change_to_img) {
			// From the list view it shows the map and zoom control; from the map it goes back to
			// the list and hides the popup.
			if (refreshListView.getVisibility() == View.VISIBLE) {
				((ImageView) v).setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.to_list));

				refreshListView.setVisibility(View.GONE);
				mMapView.setVisibility(View.VISIBLE);
				mZoomControlView.setVisibility(View.VISIBLE);
				// Recenters and redraws markers only when no search ran since the last switch,
				// then clears the flag so later switches redraw again.
				if (searchFlag == null) {
					myHandler = new MyHandler();
					new Thread() {
						public void run() {
							LatLng ll = new LatLng(28.008441, 120.663964);
							MapStatusUpdate u = MapStatusUpdateFactory
									.newLatLng(ll);
							AppMethod.sendMessage(myHandler, UPDATE_MAP, u);
						};
					}.start();
					addOverlay(data);
				}
				searchFlag = null;
			} else {
				((ImageView) v).setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.to_map));

				refreshListView.setVisibility(View.VISIBLE);
				mMapView.setVisibility(View.GONE);
				mZoomControlView.setVisibility(View.GONE);

				if (pop_view != null) {
					pop_view.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Clears all overlays, then adds one marker per hotspot. Each marker's extra Bundle holds the
	 * hotspot under "hotspot", which the marker click handler reads back. Afterwards the map
	 * animates to zoom level 9.
	 */
	private void addOverlay(List<Hotspot> hotspots) {
		mBaiduMap.clear();

		for (Hotspot hotspot : hotspots) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("hotspot", hotspot);

			// Markers are placed at the offset coordinates getLagoff/getLngoff; distances and
			// navigation use getLat/getLng.
			LatLng ll = new LatLng(hotspot.getLagoff(), hotspot.getLngoff());
			OverlayOptions temp_option = new MarkerOptions().extraInfo(bundle)
					.position(ll).icon(mark_icon).title(hotspot.getTitle());
			mBaiduMap.addOverlay(temp_option);
		}
		float zoomLevel = 9;
		MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(zoomLevel);
		mBaiduMap.animateMapStatus(u);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		// Position 0 is ignored; other positions are resolved through the parent's adapter, so the
		// lookup matches whichever adapter is set at the time.
		if (position == 0)
			return;
		Hotspot hotspot = (Hotspot) parent.getAdapter().getItem(position);
		Intent intent = null;
		if (operatCode.equalsIgnoreCase("ZHUSU")) {
			intent = AppMethod.getIntentByClassName(activity,
					"HotelInfoActivity");
		} else {
			intent = AppMethod.getIntentByClassName(activity,
					"HotspotInfoActivity");
		}
		intent.putExtra("hotspotId", hotspot.getId());

		LatLng location = new LatLng(Double.valueOf(hotspot.getLat()),
				Double.valueOf(hotspot.getLng()));
		// Straight-line distance in metres from the first fix to the item, rounded to a long and
		// sent as "dis".
		long l = Math.round(DistanceUtil.getDistance(mLocation, location));
		intent.putExtra("dis", l);

		activity.startActivity(intent);
	}

	@Override
	public <T> void showData(T... objects) throws Exception {
	}

	/**
	 * Stores the pager before adding rows so the refresh listener sees the newest page numbers;
	 * expects the "pager" and "list" keys.
	 */
	public void showData(Map<String, Object> value) {
		pager = (Pager) value.get("pager");
		showData((List<Hotspot>) value.get("list"));

	}

	/**
	 * A null or empty page leaves both lists as they are but still recenters and redraws the
	 * markers.
	 */
	public void showData(List<Hotspot> value) {
		if (value != null && value.size() > 0) {
			data.addAll(value);
			allData.addAll(value);
			notifyDataSetChanged();
		}
		// 更新百度地图
		myHandler = new MyHandler();
		new Thread() {
			@Override
			public void run() {
				LatLng ll = new LatLng(28.008441, 120.663964);
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				AppMethod.sendMessage(myHandler, UPDATE_MAP, u);
			}
		}.start();
		addOverlay(data);
	}

	/**
	 * 选中标签后 更新列表
	 */
	public void updateData(List<Hotspot> value) {
		// A null result changes nothing; otherwise both lists are replaced, and a non-empty one
		// gets a new adapter over data.
		if (value != null) {
			data.clear();
			allData.clear();
			data.addAll(value);
			allData.addAll(value);
			if (data != null && data.size() > 0) {
				HotspotListAdapter resultAdapter = new HotspotListAdapter(
						activity, data, listView, mLocation);
				listView.setAdapter(resultAdapter);
				resultAdapter.notifyDataSetChanged();
			}
			// 更新百度地图
			myHandler = new MyHandler();
			// The worker thread only builds the center update and posts it; MyHandler applies it
			// on the UI thread.
			new Thread() {
				@Override
				public void run() {
					LatLng ll = new LatLng(28.008441, 120.663964);
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
					AppMethod.sendMessage(myHandler, UPDATE_MAP, u);
				}
			}.start();
			addOverlay(data);
		}
	}

	/**
	 * Message code that MyHandler turns into a map animation.
	 */
	private final static int UPDATE_MAP = 10101;

	/**
	 * Lets the default dispatch run first, then animates the map with the MapStatusUpdate carried
	 * in msg.obj when the code is UPDATE_MAP.
	 */
	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case UPDATE_MAP: {
				if (mBaiduMap != null) {
					mBaiduMap
							.animateMapStatus((MapStatusUpdate) msg.obj);
				}
			}
			}
		}
	}

	/**
	 * The owning screen must forward its resume, pause and destroy calls here so the MapView
	 * follows the Activity lifecycle.
	 */
	public void onResume() {
		if (mMapView != null) {
			mMapView.onResume();
		}
	}

	public void onPause() {
		if (mMapView != null) {
			mMapView.onPause();
		}
	}

	@Override
	public void onDestroy() {
		if (mMapView != null) {
			mMapView.onDestroy();
		}

	}

	/**
	 * Both pull directions do the same thing: ask for the next page. Example: pageNo 2 of
	 * totalPage 5 invokes "initData" with "3". With no pager, or with pageNo 5 of 5, only a
	 * Handler message closes the spinner after 2000 ms.
	 */
	private class MyRefreshListener implements
			PullToRefreshBase.OnRefreshListener2<ListView> {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			if (pager == null) {
				new Handler() {
					public void handleMessage(Message msg) {
						refreshListView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 2000);
			} else if (pager.getPageNo() >= pager.getTotalPage()) {
				new Handler() {
					public void handleMessage(Message msg) {
						refreshListView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 2000);
			} else {
				int i = pager.getPageNo() + 1;
				activityWrapper.invoke("initData", String.valueOf(i));
			}
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			if (pager == null) {
				new Handler() {
					public void handleMessage(Message msg) {
						refreshListView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 2000);
			} else if (pager.getPageNo() >= pager.getTotalPage()) {
				new Handler() {
					public void handleMessage(Message msg) {
						refreshListView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 2000);
			} else {
				int i = pager.getPageNo() + 1;
				activityWrapper.invoke("initData", i + "");
			}
		}
	}

	public int getSearchType() {
		return searchType;
	}

	/**
	 * Code 6 picks the hotel marker icon; every other value picks the default marker icon.
	 */
	public void setSearchType(int searchType) {
		this.searchType = searchType;
		if (searchType == 6) {
			mark_icon = BitmapDescriptorFactory
					.fromResource(R.drawable.nearby_mark_hotel);
		} else {
			mark_icon = BitmapDescriptorFactory
					.fromResource(R.drawable.nearby_marker_img);
		}
	}

	@Override
	public void onDbComplete(String method, Object values) {
	}

	/**
	 * The map and a new adapter show only this result; the loaded lists are left as they are.
	 */
	@Override
	public void onNetWorkComplete(String method, Object values) {
		// The progress bar is hidden for any callback, but only the two keyword-search method
		// names change the list and map.
		hideProgressBar();
		if (method.equals("searchHotspotByKey")) {
			if (values != null && values instanceof List<?>) {
				@SuppressWarnings("unchecked")
				ArrayList<Hotspot> result = (ArrayList<Hotspot>) values;
				// Markers and a new adapter show just the search result, and mAdapter is left
				// untouched.
				addOverlay(result);
				HotspotListAdapter resultAdapter = new HotspotListAdapter(
						activity, result, listView, mLocation);
				listView.setAdapter(resultAdapter);
			}

		} else if (method.equals("searchHotelByKey")) {
			if (values != null && values instanceof List<?>) {
				@SuppressWarnings("unchecked")
				ArrayList<Hotspot> result = (ArrayList<Hotspot>) values;
				addOverlay(result);
				HotspotListAdapter resultAdapter = new HotspotListAdapter(
						activity, result, listView, mLocation);
				listView.setAdapter(resultAdapter);
			}
		}
	}

	@Override
	public void onException(Exception e) {
	}

	@Override
	public void onError(Exception e) {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * Clearing the keyword box puts back a new mAdapter over data as it now stands, with distances
	 * measured from mLocation.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s)) {
			mAdapter = new HotspotListAdapter(activity, data, listView,
					mLocation);
			listView.setAdapter(mAdapter);
		}
	}

	/**
	 * Runs a GET in the background with ryIds from tag1's app id, areaIds from tag2's area id and
	 * tagIds from tag3's tag type id; null tags leave their parameter out. Each item in the JSON
	 * "list" becomes a Hotspot with its "attr" object and "pictures" images. The result is null
	 * when there is no response or an exception occurs, and also when the array is empty, since
	 * the list is only made once an item exists.
	 */
	public void getHotspotByTag(final TeemaxListener listener) {
		new AsyncTask<Tag, Integer, List<Hotspot>>() {

			@Override
			protected List<Hotspot> doInBackground(Tag... params) {
				try {
					List<Hotspot> list = null;
					Map<String, Object> map = new HashMap<String, Object>();
					String url = "http://web.travel-portal.example/api/hotspot/list.jspx";

					HttpService service = new HttpService();
					Map<String, String> p = new HashMap<String, String>();
					if (tag1 != null) {
						p.put("ryIds", "" + tag1.getAppId());
					}
					if (tag2 != null)
						p.put("areaIds", "" + tag2.getAreaId());
					if (tag3 != null)
						p.put("tagIds", "" + tag3.getTagTypeId());
					String connect = service.syncConnect(url, p,
							HttpService.HttpMethod.GET);

					JSONObject jo = null;
					if (connect != null) {
						jo = JSON.parseObject(connect);
						Log.i("输出", "jo:" + jo.toString());
					}
					if (jo == null) {
						return null;
					}

					JSONArray array = jo.getJSONArray("list");
					if (array != null && array.size() > 0) {
						list = new ArrayList<Hotspot>();
						for (int i = 0; i < array.size(); i++) {
							Hotspot hotspot = JSONObject.toJavaObject(
									array.getJSONObject(i), Hotspot.class);
							JSONObject object = array.getJSONObject(i)
									.getJSONObject("attr");
							Attr attr = JSONObject.toJavaObject(object,
									Attr.class);
							hotspot.setAttr(attr);
							JSONArray subArray = array.getJSONObject(i)
									.getJSONArray("pictures");
							if (subArray != null && subArray.size() > 0) {
								List<Img> imgs = new ArrayList<Img>();
								for (Object o : subArray) {
									JSONObject jsonObject = (JSONObject) o;
									Img img = JSONObject.toJavaObject(
											jsonObject, Img.class);
									imgs.add(img);
								}
								hotspot.setImgs(imgs);
							}
							list.add(hotspot);
						}
					}
					else{
						Toast.makeText(activity, "无数据", Toast.LENGTH_SHORT).show();
					}
					Pager pager = JSONObject.toJavaObject(
							jo.getJSONObject("pager"), Pager.class);
					map.put("pager", pager);
					map.put("list", list);
					return list;
				} catch (Exception e) {
				}
				return null;
			}

			// Runs on the UI thread and hands the list, or null, to the caller's listener under
			// the name "getHotspotByTag".
			protected void onPostExecute(List<Hotspot> result) {
				listener.onNetWorkComplete("getHotspotByTag", result);
				super.onPostExecute(result);
			}

		}.execute();
	}

	/**
	 * Same parsing as getHotspotByTag, but the parameters are mapped differently: tag1's app id
	 * goes in tagIds, and tag3's type id goes in ryIds padded to two digits. Example: 3 becomes
	 * "03", 12 stays "12". Exceptions are printed and give a null result.
	 */
	public void getHotelByTag(final TeemaxListener listener) {
		new AsyncTask<Tag, Integer, List<Hotspot>>() {
			@Override
			protected List<Hotspot> doInBackground(Tag... params) {
				try {
					Map<String, Object> map = new HashMap<String, Object>();
					List<Hotspot> list = null;
					String url = "http://wap.travel-portal.example/api/tools/yp/hotel_list.jspx";

					HttpService service = new HttpService();
					Map<String, String> p = new HashMap<String, String>();
					if (tag1 != null) {
						p.put("tagIds", "" + tag1.getAppId());
					}
					if (tag2 != null)
						p.put("areaIds", "" + tag2.getAreaId());
					if (tag3 != null){
						String ryId = String.format("%02d", tag3.getTagTypeId());
						p.put("ryIds", ryId);
					}
					String connect = service.syncConnect(url, p,
							HttpService.HttpMethod.GET);

					JSONObject jo = null;
					if (connect != null) {
						jo = JSON.parseObject(connect);
						Log.i("输出", "jo:" + jo.toString());
					}
					if (jo == null) {
						return null;
					}
					JSONArray array = jo.getJSONArray("list");
					if (array != null && array.size() > 0) {
						list = new ArrayList<Hotspot>();
						for (int i = 0; i < array.size(); i++) {
							Hotspot hotspot = JSONObject.toJavaObject(
									array.getJSONObject(i), Hotspot.class);
							JSONObject object = array.getJSONObject(i)
									.getJSONObject("attr");
							Attr attr = JSONObject.toJavaObject(object,
									Attr.class);
							hotspot.setAttr(attr);
							JSONArray subArray = array.getJSONObject(i)
									.getJSONArray("pictures");
							if (subArray != null && subArray.size() > 0) {
								List<Img> imgs = new ArrayList<Img>();
								for (Object o : subArray) {
									JSONObject jsonObject = (JSONObject) o;
									Img img = JSONObject.toJavaObject(
											jsonObject, Img.class);
									imgs.add(img);
								}
								hotspot.setImgs(imgs);
							}
							list.add(hotspot);
						}
					}
					Pager pager = JSONObject.toJavaObject(
							jo.getJSONObject("pager"), Pager.class);
					map.put("pager", pager);
					map.put("list", list);
					return list;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			protected void onPostExecute(List<Hotspot> result) {
				// Reports under "getHotspotByTag" too, so a listener cannot tell the hotel result
				// from the scenic-spot one by name.
				listener.onNetWorkComplete("getHotspotByTag", result);
				super.onPostExecute(result);
			}

		}.execute();
	}

	// 右上按钮监听
	private class RightBtnOnClick implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Odd presses open the filter panel; every second press resets the counter, sends the
			// chosen tags and closes the panel. Example: press 1 gives count 1, shows the panel
			// and the pressed background; press 2 gives count 2, starts the fetch, resets to 0,
			// hides the panel and restores filter_bg.
			mHttptag++;
			btn_right.setBackground(activity.getResources().getDrawable(
					R.drawable.filter_bg_do));
			if (searchType == 6) {
				if (mHttptag == 2) {
					mHttptag = 0;
					// A non-null result replaces the rows through updateData; null empties both
					// lists and refreshes mAdapter.
					getHotelByTag(new TeemaxListener() {
						@Override
						public void onNetWorkComplete(String slot, Object attach) {
							if (attach != null) {
								updateData((List<Hotspot>) attach);
							} else {
								data.clear();
								allData.clear();
								notifyDataSetChanged();
							}

						}

						@Override
						public void onException(Exception e) {

						}

						@Override
						public void onError(Exception e) {

						}

						@Override
						public void onDbComplete(String slot, Object attach) {

						}

						@Override
						public void onCancel() {

						}
					});

				}
				// 隐藏另外的
				filter_include_hotspot.setVisibility(View.GONE);
				if (filter_include_hotel.getVisibility() == View.VISIBLE) {
					filter_include_hotel.setVisibility(View.GONE);
					btn_right.setBackground(activity.getResources().getDrawable(
							R.drawable.filter_bg));
				} else {
					filter_include_hotel.setVisibility(View.VISIBLE);
				}

				// In hotel mode the level row's "all" label reads 周边 and the divider is hidden.
				TextView all_text = (TextView) viewGroupLevelHotel.findViewById(R.id.level_filter_all_text);
				all_text.setText("周边");
				view_devider.setVisibility(View.GONE);

			} else if (searchType == 2) {

				if (mHttptag == 2) {
					mHttptag = 0;
					filterByTags(new TeemaxListener() {

						@Override
						public void onNetWorkComplete(String slot, Object attach) {
							if (attach != null) {
								updateData((List<Hotspot>) attach);
							} else {
								data.clear();
								allData.clear();
								notifyDataSetChanged();
							}
						}

						@Override
						public void onException(Exception e) {
						}

						@Override
						public void onError(Exception e) {
						}

						@Override
						public void onDbComplete(String slot, Object attach) {
						}

						@Override
						public void onCancel() {
						}
					});

				}
				// 隐藏另外的
				filter_include_hotel.setVisibility(View.GONE);
				if (filter_include_hotspot.getVisibility() == View.VISIBLE) {
					filter_include_hotspot.setVisibility(View.GONE);
					btn_right.setBackground(activity.getResources().getDrawable(
							R.drawable.filter_bg));
				} else {
					filter_include_hotspot.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 百度地图定位监听类
	 *
	 */
	class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// The first fix stores mLocation and locationdata, then rebuilds mAdapter so rows can
			// show distances. The client is stopped right away, so later movement does not update
			// the list.
			if (location != null) {
				StringBuffer sb = new StringBuffer(256);
				sb.append(location.getLatitude());
				sb.append(",");
				sb.append(location.getLongitude());
				mLocation = new LatLng(location.getLatitude(),
						location.getLongitude());

				mAdapter = new HotspotListAdapter((Activity) activity, data,
						listView, mLocation);
				listView.setAdapter(mAdapter);
				locationdata = new double[] { mLocation.latitude,
						mLocation.longitude };
				if (mLocation != null) {
					mLocationClient.stop();
				}

			}
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * 地图标注的点击监听器
	 *
	 */
	private class MyOnMarkerClickListener implements
			BaiduMap.OnMarkerClickListener {
		/**
		 * Centers on the marker at zoom 9, then fills the reused popup with the marker's title and
		 * with handlers that read the Bundle hotspot. The popup is removed from the map before
		 * being added again at the marker's position, so only one copy is shown. Returning true
		 * marks the click as handled.
		 */
		@SuppressLint("NewApi")
		@Override
		public boolean onMarkerClick(Marker marker) {
			Out.println(TAG, "onMarkerClick:" + marker.getTitle());
			LatLng ll = marker.getPosition();
			current_ll = ll;
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 9);
			mBaiduMap.animateMapStatus(u);
			if (pop_view == null) {
				pop_view = ((Activity) activity).getLayoutInflater().inflate(
						R.layout.map_pop_view, null);
			} else {
				mMapView.removeView(pop_view);
			}
			pop_view.setVisibility(View.VISIBLE);
			TextView pop_text = (TextView) pop_view
					.findViewById(R.id.pop_name_text);
			pop_text.setText(marker.getTitle());

			Bundle data_bundle = marker.getExtraInfo();
			final Hotspot hotspot = (Hotspot) data_bundle.getSerializable("hotspot");

			pop_text.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = null;
					// searchType 6 opens hotel details and every other value opens scenic-spot
					// details, both keyed by "hotspotId".
					if (searchType == 6) {
						intent = AppMethod.getIntentByClassName((Activity) activity,
								"HotelInfoActivity");
					} else {
						intent = AppMethod.getIntentByClassName((Activity) activity,
								"HotspotInfoActivity");
					}
					intent.putExtra("hotspotId", hotspot.getId());
					((Activity) activity).startActivity(intent);
				}
			});

			// The audio button always reports that no audio is available.
			View music_view = pop_view.findViewById(R.id.pop_music_img);
			music_view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showToast("无音频信息");
				}
			});

			View picutre_view = pop_view.findViewById(R.id.pop_picture_img);
			picutre_view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Collects each image path into an array for the photo pager; a hotspot with
					// no images shows a toast instead.
					if (hotspot != null && hotspot.getImgs() != null
							&& hotspot.getImgs().size() != 0) {
						List<Img> list = hotspot.getImgs();
						String[] strings = new String[list.size()];
						for (int i = 0; i < strings.length; i++) {
							strings[i] = list.get(i).getImgPath();
						}
						Intent intent = AppMethod.getIntentByClassName(
								(Activity) activity, "PhotoViewPagerActivity");
						intent.putExtra("imgs", strings);
						((Activity) activity).startActivity(intent);
					} else {
						showToast("无图片信息");
					}
				}
			});

			View navigation_view = pop_view
					.findViewById(R.id.pop_navigation_img);
			navigation_view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Navigation gets type 1, the first-fix coordinates as "startLL", the
					// hotspot's lat/lng as "endLL" and the hotspot itself.
					Intent intent = AppMethod.getIntentByClassName(
							(Activity) activity, "NavigatActivity");
					intent.putExtra("type", 1);
					intent.putExtra("startLL",
							(Serializable) locationdata);
					intent.putExtra(
							"endLL",
							(Serializable) new double[] {
									hotspot.getLat(), hotspot.getLng() });
					intent.putExtra("hotspot", hotspot);
					((Activity) activity).startActivity(intent);
				}
			});

			// Width and height of -1 give the popup a match-parent size, and mapMode ties it to
			// the marker's map position instead of a screen point.
			mMapView.addView(pop_view, new MapViewLayoutParams.Builder()
					.height(-1)
					.width(-1)
					.align(4, 16)
					.layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
					.position(ll).build());
			return true;
		}
	}
}
