/*
 * Shows a Baidu map of places around the user, with markers from two sources: the hotspot service
 * (a fixed bounding box, or ten pages of one type) and Baidu nearby POI keyword searches. onCreate
 * builds the views, starts a location client that reports about once a second, and asks the
 * service for the first set of markers. The first location fix then clears the map and starts a
 * chain of nearby searches, which the POI listener carries on while 全部 is checked. The filter
 * radios clear the map and ask for one category, and nowFilter and allMaptye record that choice so
 * that marker icons, popup style, zoom and navigation target follow it. Tapping a marker opens one
 * shared popup at that point, and its buttons open detail, audio, photo and navigation screens.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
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
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.service.HotspotService;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Attr;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.leziyou_res.view.baseview.ZoomControlView;
import com.ixvelor.android.wenzhou.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NearByActivity extends BaseActivity implements OnClickListener{
	private static final String TAG = "NearByActivity";
	private Button btn_right;
	private View btn_back;
	private View map_filter_pannel;
	private ImageButton base_iv_item;
	private ImageButton nearby_location;
	private MapView mMapView = null;
	private ZoomControlView mZoomControlView;
	private BaiduMap mBaiduMap;

	private PoiSearch mPoiSearch;
	private MyOnGetPoiSearchResultListener mPoiListener;
	/**
	 * Filled in initView in the same order as filter_arr, so index i of both lists means the same
	 * filter; changeStatus walks this list to leave only one radio checked.
	 */
	private ArrayList<RadioButton> radio_buttons = new ArrayList<RadioButton>();
	private RadioButton all_filter_radio,travel_filter_radio,hotel_filter_radio,food_filter_radio,fun_filter_radio,traffic_filter_radio,live_filter_radio;
	/**
	 * Keywords for nearby POI searches. Index 2 is the one toPoiSearch sends first and 3 to 6 are
	 * the follow-ups. The food to live buttons also pass their index as the service typeId, e.g.
	 * 美食 at index 3 goes with searchMaps(..., 3).
	 */
	private String filter_arr[] = {"全部","景点","酒店","美食","娱乐","公交","生活"};

	private LocationClient mLocClient;
	public MyLocationListenner myLocationListener = new MyLocationListenner();
	/**
	 * True until the first fix, and cleared there so the recentre and toPoiSearch run only once.
	 */
	private boolean isFirstLoc = true;
	/**
	 * nowFilter is -1 until a filter is picked, then 0 (全部), 1, 2, 4, 5, 6 or 7; 3 is never set.
	 * When allMaptye is 0, addOverlay picks each marker icon from the hotspot's category; when it
	 * is 1, the icon the filter button put in mark_icon is kept.
	 */
	private int nowFilter = -1,allMaptye = 0;

	private PoiNearbySearchOption searchOption = new PoiNearbySearchOption();
	/**
	 * Icon for the next markers: set by the filter buttons, or per hotspot in addOverlay while
	 * allMaptye is 0, and reused unchanged by the POI listener.
	 */
	private BitmapDescriptor mark_icon;
	/**
	 * Holds only the list from the latest service response, because each response replaces it.
	 */
	private List<Hotspot> hotspots = new ArrayList<Hotspot>();
	/**
	 * Titles drawn by addOverlay; the POI listener skips any POI with one of these names.
	 * addOverlay and toPoiSearch clear it, and the POI path never adds to it, so a POI that comes
	 * back from two keyword searches is drawn twice.
	 */
	private List<String> names = new ArrayList<String>();
	private int searchType = 0;
	private TextView tv_title;
	private LinearLayout mMainBg;
	private Activity context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neaerby_layout);
		this.context =this;
		// initView ends by calling initData, so the first service request is sent during onCreate.
		initView();
	}

	// 初始化页面
	protected void initView() {
		((TextView) findViewById(R.id.tv_title))
				.setText("我的周边");
		base_iv_item = (ImageButton) findViewById(R.id.base_iv_item);
		nearby_location = (ImageButton) findViewById(R.id.nearby_location);
		base_iv_item.setVisibility(View.VISIBLE);
		base_iv_item.setOnClickListener(this);
		nearby_location.setOnClickListener(this);

		mMapView =(MapView)findViewById(R.id.bmapView);
		mMapView.removeViewAt(2);
		mBaiduMap = mMapView.getMap();
		// Starting zoom only; initData replaces it with 16.
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14));
		mBaiduMap.setOnMapStatusChangeListener(new OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {

			}

			@Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
			}
			
			@Override
			@SuppressLint("NewApi")
			public void onMapStatusChange(MapStatus mapStatus) {
			}
		});
		mBaiduMap.setOnMapClickListener(new OnMapClickListener() {
			@Override
			public boolean onMapPoiClick(MapPoi mapPoi) {
				return false;
			}

			@Override
			public void onMapClick(LatLng arg0) {
				// Tapping the bare map hides the popup but keeps it inflated for the next marker
				// tap.
				if(pop_view!=null){
					pop_view.setVisibility(View.GONE);
				}
			}
		});
		mZoomControlView = (ZoomControlView) findViewById(R.id.zoom_control_view);
		mZoomControlView.setMapView(mMapView);
		// The map zoom is a float and is rounded to a whole level for the buttons, e.g. 14.4 gives
		// 14.
		mZoomControlView.refreshZoomButtonStatus(Math.round(mBaiduMap.getMapStatus().zoom));
		// NORMAL mode with direction on and the default icon; turning on my-location lets the data
		// set in MyLocationListenner be drawn.
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,true,null));
		mBaiduMap.setMyLocationEnabled(true);
		// 开启定位
	    mLocClient = new LocationClient(this);
	    mLocClient.registerLocationListener(myLocationListener);
	    LocationClientOption option = new LocationClientOption();
	    option.setOpenGps(true);
	    // bd09ll asks for coordinates in the Baidu map's own system, so fixes can be drawn and
	    // used as search centres without conversion.
	    option.setCoorType("bd09ll");
	    // About one fix every 1000 ms; each fix reaches onReceiveLocation, but only the first one
	    // starts searches.
	    option.setScanSpan(1000);
	    mLocClient.setLocOption(option);
	    mLocClient.start();

		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setOnClickListener(this);
		TextView titleView = (TextView) findViewById(R.id.tv_title);

		map_filter_pannel = findViewById(R.id.map_filter_pannel);
		all_filter_radio = (RadioButton) findViewById(R.id.all_filter_radio);
		travel_filter_radio = (RadioButton) findViewById(R.id.travel_filter_radio);
		hotel_filter_radio = (RadioButton) findViewById(R.id.hotel_filter_radio);
		food_filter_radio = (RadioButton) findViewById(R.id.food_filter_radio);
		fun_filter_radio = (RadioButton) findViewById(R.id.fun_filter_radio);
		traffic_filter_radio = (RadioButton) findViewById(R.id.traffic_filter_radio);
		live_filter_radio = (RadioButton) findViewById(R.id.live_filter_radio);
		radio_buttons.add(all_filter_radio);
		radio_buttons.add(travel_filter_radio);
		radio_buttons.add(hotel_filter_radio);
		radio_buttons.add(food_filter_radio);
		radio_buttons.add(fun_filter_radio);
		radio_buttons.add(traffic_filter_radio);
		radio_buttons.add(live_filter_radio);

		// The activity is the one listener for every filter radio, and onClick tells them apart by
		// id.
		for (View radioButton : radio_buttons) {
			radioButton.setOnClickListener(this);
		}
		initData();
	}

	public void initData(){
		LatLng location;
		// Any extras make the passed point the current location, with 0 for a missing coordinate.
		// Later fixes don't replace it, so it also becomes the nearby search centre and the
		// navigation start.
		if(getIntent().getExtras()!=null){
			current_ll = new LatLng(getIntent().getDoubleExtra("nearby_lat",0),getIntent().getDoubleExtra("nearby_lng",0));
			location = current_ll;
		}else {
			// With no extras the map opens on this fixed point, and current_ll stays null until
			// the first fix.
			location = new LatLng(28.028816, 120.654146);//温州市地图
		}
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(location));
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));
		allMaptye = 0;
		// The map is cleared before the request so that only the response's markers show; they
		// arrive later through MyTeemaxListener.
		mBaiduMap.clear();
		all_filter_radio.setBackground(getResources().getDrawable(R.drawable.map_all_checked));
		// toPoiSearch replaces this keyword with 酒店 before the first nearby search goes out.
		searchOption.keyword(filter_arr[1]);
		// The bounding box is given as left and right corner lng/lat strings with typeId 1; every
		// filter that calls searchMaps uses the same box.
		searchMaps("120.594704", "27.974666","120.748062","28.05299",1);

	}
	/**
	 * Closes the filter panel and leaves only the given radio checked; the POI listener reads
	 * all_filter_radio.isChecked() to decide whether to keep searching.
	 */
	private void changeStatus(RadioButton view){
		map_filter_pannel.setVisibility(View.GONE);
		for (int i = 0; i <radio_buttons.size();i++){
			radio_buttons.get(i).setChecked(false);
		}
		view.setChecked(true);
	}
	
	/**
	 * 获得数据（第1到10页）
	 * @param typeId 类型Id
	 */
	private void searchHotspot(Integer typeId , String hotspotCode , String cityId){
		// Sends ten separate requests for pages "1" to "10". Each response replaces hotspots and
		// adds its markers without clearing the map, so markers from every returned page build up
		// while hotspots holds only the last page to arrive.
		for(int n = 1 ; n <= 10 ;n++ ){
			HotspotService.getHotspotsByUrl(typeId, hotspotCode, cityId,String.valueOf(n), context, new MyTeemaxListener());
		}
	}
	private void searchMaps(String leftLng,String leftLat,String rightLng,String rightLat,int typeId){
		HotspotService.getMaps(leftLng,leftLat,rightLng,rightLat,String.valueOf(typeId), context, new MyTeemaxListener());
	}
	/**
	 * Handles service results, whether cached or from the network, and turns each result's "list"
	 * into markers.
	 */
	private class MyTeemaxListener implements TeemaxListener{

		@Override
		public void onDbComplete(String type, Object values) {
			if(values!=null){
				@SuppressWarnings("unchecked")
				Map<String, Object> map = (Map<String, Object>) values;
				hotspots.clear();
				hotspots.addAll((List<Hotspot>) map.get("list"));
				addOverlay(hotspots);
			}
		}

		@Override
		public void onNetWorkComplete(String type, Object values) {
			if(values!=null){
				if(values instanceof Map<?,?>){
					@SuppressWarnings("unchecked")
					Map<String, Object> map = (Map<String, Object>) values;
					// A null or "" list leaves the current markers and hotspots as they are.
					if(map!=null&&map.get("list")!=null&&!"".equals(map.get("list"))){
						hotspots.clear();
						hotspots.addAll((List<Hotspot>) map.get("list"));
						addOverlay(hotspots);
					}
				}
			}
		}

		/**
		 * Failures and cancels do nothing, so the map keeps what it already shows.
		 */
		@Override
		public void onException(Exception e) {

		}

		@Override
		public void onError(Exception e) {

		}

		@Override
		public void onCancel() {

		}
		
		/**
		 * Adds one marker per hotspot without clearing the map, so callers clear it first when
		 * they want a fresh view.
		 */
		private void addOverlay (List<Hotspot> hotspots){
			names.clear();
			LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
			for (Hotspot hotspot : hotspots) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("hotspot",hotspot);
				names.add(hotspot.getTitle());
				LatLng ll;
				// The lagoff/lngoff pair is used only when both values are set; otherwise the
				// position comes from the location object.
				if(hotspot.getLagoff()!=null&&!"".equals(hotspot.getLagoff())&&hotspot.getLngoff()!=null&&!"".equals(hotspot.getLngoff())){
					ll = new LatLng(hotspot.getLagoff(), hotspot.getLngoff());
				}else {
					ll = new LatLng(hotspot.getLocation().getLat(), hotspot.getLocation().getLng());
				}
				latLngBounds.include(ll);
				String title;
				// Falls back to the name when the title is null or empty, although names still
				// records getTitle().
				if(hotspot.getTitle()!=null&&!"".equals(hotspot.getTitle())){
					title = hotspot.getTitle();
				}else{
					title = hotspot.getName();
				}
				// Categories 1 and 6 both get the food icon. A category not listed keeps the icon
				// of the previous marker, or the one the last filter set.
				if (allMaptye == 0){
					if(hotspot.getCategory() ==1){
						mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_food);
					}else if( hotspot.getCategory() ==6){
						mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_food);
					}else if( hotspot.getCategory() ==11){
						mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_recreation);
					}else if( hotspot.getCategory() ==12){
						mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_traffic);
					}else if( hotspot.getCategory() ==10){
						mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_service);
					}else if( hotspot.getCategory() ==13){
						mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_marker_img);
					}
				}

				// The hotspot rides in extraInfo so that the marker click listener can read it
				// back.
				OverlayOptions temp_option = new MarkerOptions().extraInfo(bundle).position(ll).icon(mark_icon).title(title);
				// 在地图上添加Marker，并显示
				mBaiduMap.addOverlay(temp_option);
				// Runs once per marker and replaces the previous listener each time; the last one
				// set handles every marker.
				mBaiduMap.setOnMarkerClickListener(new MyOnMarkerClickListener());
			}
		}
	}
	
	/**
	 * Runs once, on the first fix. clear() drops any markers the initial searchMaps results have
	 * already drawn. It also creates mPoiSearch, which lifts the "please wait" guard in onClick,
	 * and starts the nearby search that onGetPoiResult carries on while 全部 is checked.
	 * The radius is 1000*10 = 10000.
	 */
	private void toPoiSearch(){
		mBaiduMap.clear();
		names.clear();
		mPoiSearch = PoiSearch.newInstance();
		mPoiListener = new MyOnGetPoiSearchResultListener();
		mPoiSearch.setOnGetPoiSearchResultListener(mPoiListener);
		// current_ll is whichever was set first: the intent's point or the first fix.
		searchOption.location(current_ll).keyword("酒店").radius(1000*10);
		mPoiSearch.searchNearby(searchOption);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Passes the activity lifecycle to the MapView so that the map pauses and resumes with the
		// screen.
		if(mMapView!=null){
			mMapView.onResume();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(mMapView!=null){
			mMapView.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mMapView!=null){
			// Stops the one-second location updates before the map is destroyed, then releases the
			// POI search, which exists only after the first fix.
			mLocClient.stop();
			mLocClient = null;
			mBaiduMap.setMyLocationEnabled(false);
			if(mPoiSearch!=null){
				mPoiSearch.destroy();
			}
			mMapView.onDestroy();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			context.finish();
			break;
		case R.id.btn_right:
			// Toggles the filter panel; picking a filter hides it again through changeStatus.
			if(map_filter_pannel.getVisibility()== View.VISIBLE){
				map_filter_pannel.setVisibility(View.GONE);
			}else{
				map_filter_pannel.setVisibility(View.VISIBLE);
			}

			break;
			case R.id.base_iv_item:
				// current_ll is null until initData gets extras or the first fix arrives.
				if(current_ll==null){
					ToastMsg("地图初始化中，请稍候。。。");
					break;
				}
				Intent intent = new Intent(this, MyNearByActivity.class);
				intent.putExtra("nowFilter",nowFilter);
				intent.putExtra("currLat",current_ll.latitude);
				intent.putExtra("currLog",current_ll.longitude);
				startActivity(intent);
				break;
			case R.id.all_filter_radio://查看全部
				all_filter_radio.setBackground(getResources().getDrawable(R.drawable.map_all_checked));
				// changeStatus runs before the guard below, so the radio is checked even when the
				// search is refused.
				changeStatus(all_filter_radio);
				allMaptye = 0;
				if(mPoiSearch==null){
					ToastMsg("地图初始化中，请稍候。。。");
					return;
				}
				if(pop_view!=null){
					pop_view.setVisibility(View.GONE);
				}
				// Only the service request is sent here. No nearby search starts again, and the
				// chain's filter_index is not reset.
				searchOption.keyword(filter_arr[1]);
				nowFilter = 0;
				mBaiduMap.clear();
				searchMaps("120.594704", "27.974666","120.748062","28.05299",1);
				break;

			case R.id.travel_filter_radio://景点
				// Spots and hotels have no mPoiSearch guard, so they can load before the first
				// fix.
				all_filter_radio.setBackground(getResources().getDrawable(R.drawable.map_all_filter_selector));
				changeStatus(travel_filter_radio);
				allMaptye = 1;
				if(pop_view!=null){
					pop_view.setVisibility(View.GONE);
				}
				nowFilter = 1;
				// A fixed icon; allMaptye 1 stops addOverlay from changing it.
				mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_marker_img);
				mBaiduMap.clear();
				searchType = 2;
				// Ten pages of type 2 with this code and city. nowFilter 1 makes a marker tap zoom
				// to 10 and show the audio button.
				searchHotspot(2, "JD", "102");
				break;

			case R.id.hotel_filter_radio://住宿
				all_filter_radio.setBackground(getResources().getDrawable(R.drawable.map_all_filter_selector));
				allMaptye = 1;
				if(pop_view!=null){
					pop_view.setVisibility(View.GONE);
				}
				nowFilter = 2;
				mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_hotel);
				changeStatus(hotel_filter_radio);
				mBaiduMap.clear();
				searchType = 6;
				// The same paging with type 6; nowFilter 2 makes a marker tap zoom to 12.
				searchHotspot(6, "JD", "102");
				break;

			case R.id.food_filter_radio://美食
				all_filter_radio.setBackground(getResources().getDrawable(R.drawable.map_all_filter_selector));
				allMaptye = 1;
				if(pop_view!=null){
					pop_view.setVisibility(View.GONE);
				}
				changeStatus(food_filter_radio);
				if(mPoiSearch==null){
					ToastMsg("地图初始化中，请稍候。。。");
					return;
				}
				nowFilter = 4;
				mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_food);
				searchOption.keyword(filter_arr[3]);
				mBaiduMap.clear();
				// typeId 3 matches the 美食 keyword at filter_arr[3]; fun, traffic and live pair 4,
				// 5 and 6 the same way.
				searchMaps("120.594704", "27.974666","120.748062","28.05299",3);
			break;

			case R.id.fun_filter_radio://娱乐
				all_filter_radio.setBackground(getResources().getDrawable(R.drawable.map_all_filter_selector));
				allMaptye = 1;
				if(pop_view!=null){
					pop_view.setVisibility(View.GONE);
				}
				changeStatus(fun_filter_radio);
				if(mPoiSearch==null){
					ToastMsg("地图初始化中，请稍候。。。");
					return;
				}
				nowFilter = 5;
				mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_recreation);
				searchOption.keyword(filter_arr[4]);
				mBaiduMap.clear();
				searchType = 6;
				searchMaps("120.594704","27.974666","120.748062","28.05299",4);
			break;

			case R.id.traffic_filter_radio://公交
				all_filter_radio.setBackground(getResources().getDrawable(R.drawable.map_all_filter_selector));
				allMaptye = 1;
				if(pop_view!=null){
					pop_view.setVisibility(View.GONE);
				}
				changeStatus(traffic_filter_radio);
				if(mPoiSearch==null){
					ToastMsg("地图初始化中，请稍候。。。");
					return;
				}
				nowFilter = 6;
				mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_traffic);
				searchOption.keyword(filter_arr[5]);
				mBaiduMap.clear();
				searchType = 6;
				searchMaps("120.594704", "27.974666","120.748062","28.05299",5);
			break;

			case  R.id.live_filter_radio://生活
				all_filter_radio.setBackground(getResources().getDrawable(R.drawable.map_all_filter_selector));
				allMaptye = 1;
				if(pop_view!=null){
					pop_view.setVisibility(View.GONE);
				}
				changeStatus(live_filter_radio);
				if(mPoiSearch==null){
					ToastMsg("地图初始化中，请稍候。。。");
					return;
				}
				nowFilter = 7;
				mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_service);
				searchOption.keyword(filter_arr[6]);
				mBaiduMap.clear();
				searchType = 6;
				searchMaps("120.594704", "27.974666","120.748062","28.05299",6);
				break;
			case R.id.nearby_location:
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(current_ll));
				Log.e(TAG, "location" );
				break;
			default:
				break;
		}
	}
	
	private class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null || mMapView == null)
				return;
			Log.e(TAG,"location:"+location.getLatitude()+","+location.getLongitude());
			// Only the first value is kept. The drawn position therefore stays on the first fix,
			// or on the intent's point, while the accuracy circle follows each new fix.
			if(current_ll==null){
				current_ll = new LatLng(location.getLatitude(),location.getLongitude());
			}
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.direction(100)
					.latitude(current_ll.latitude)
					.longitude(current_ll.longitude).build();
			mBaiduMap.setMyLocationData(locData);
			if (isFirstLoc) {
				isFirstLoc = false;
				LatLng ll = current_ll;
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				// Recentres on the point and calls toPoiSearch once; after this the mPoiSearch
				// guards in onClick let searches through.
				mBaiduMap.animateMapStatus(u);
				//定位完成后获取数据
				toPoiSearch();
			}
		}
		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	private class MyOnGetPoiSearchResultListener implements
			OnGetPoiSearchResultListener {
		/**
		 * Starts at 3 because 酒店 (index 2) is the keyword toPoiSearch sends first. While "all" is
		 * checked, each successful result sends the next keyword until the index reaches
		 * filter_arr.length (7), so at most four follow-up searches are sent. The counter lives
		 * per listener, and only one is created.
		 */
		private int filter_index = 3;
		@Override
		public void onGetPoiResult(PoiResult result) {
			// A missing or not-found result shows 无数据 and ends the keyword chain, because no next
			// search is sent.
			if (result == null
					|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
				// 显示地图Toast消息
				Toast.makeText(activity, "无数据", Toast.LENGTH_SHORT).show();
				return;
			}
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				// Builds a Hotspot from the POI so that the popup and navigation can treat it like
				// a service hotspot.
				for (PoiInfo poi : result.getAllPoi()) {
					if (!names.contains(poi.name)) {
						Hotspot hotspot = new Hotspot();
						hotspot.setTitle(poi.name);
						Attr attr = new Attr();
						attr.setAddr(poi.address);
						attr.setOrderPhone(poi.phoneNum);
						hotspot.setAttr(attr);
						hotspot.setLat(poi.location.latitude);
						hotspot.setLng(poi.location.longitude);
						Bundle bundle = new Bundle();
						bundle.putSerializable("hotspot", hotspot);
						// Uses whatever mark_icon holds now: the icon of the last filter, or of
						// the last category picked in addOverlay.
						OverlayOptions temp_option = new MarkerOptions().position(poi.location).extraInfo(bundle).icon(mark_icon).title(poi.name);
						mBaiduMap.addOverlay(temp_option);
					}
				}
				mBaiduMap.setOnMarkerClickListener(new MyOnMarkerClickListener());
				if(all_filter_radio.isChecked()){
					if(filter_index<filter_arr.length){
						searchOption.keyword(filter_arr[filter_index++]);
						mPoiSearch.searchNearby(searchOption);
					}
				}
				return;
			}
			// For suggested cities A and B this builds 在A,B,找到结果, trailing comma included. Any
			// other error code draws nothing and also ends the chain.
			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

				// 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
				String strInfo = "在";
				for (CityInfo cityInfo : result.getSuggestCityList()) {
					strInfo += cityInfo.city;
					strInfo += ",";
				}
				strInfo += "找到结果";
				ToastMsg(strInfo);
			}
		}

		@Override
		public void onGetPoiDetailResult(PoiDetailResult result) {
			if (result.error != SearchResult.ERRORNO.NO_ERROR) {
				ToastMsg("抱歉，未找到结果");
			} else {
				ToastMsg("成功，查看详情页面");
			}
		}

	}
	
	/**
	 * One popup shared by all markers: inflated on the first tap, moved on later taps, and hidden
	 * by map clicks and filter changes.
	 */
	private View pop_view = null;
	/**
	 * Set from the intent in initData or from the first fix, and not replaced after that. While it
	 * is null the list screen, navigation and location actions are refused.
	 */
	private LatLng current_ll = null;
	private class MyOnMarkerClickListener implements OnMarkerClickListener{
		private ImageView music_view;
		@SuppressLint("NewApi")
        @Override
		public boolean onMarkerClick(Marker m) {
			Out.println("NearByActivity","onMarkerClick:"+m.getTitle()+","+m.getExtraInfo());
			LatLng ll = m.getPosition();

			MapStatusUpdate statusUpdate = null;
			// Zoom 10 for spots and 12 for hotels; other filters leave statusUpdate null.
			if(nowFilter == 1 ){
				statusUpdate = MapStatusUpdateFactory.newLatLngZoom(ll,10);
			}else if(nowFilter == 2){
				statusUpdate = MapStatusUpdateFactory.newLatLngZoom(ll,12);
			}
			mBaiduMap.animateMapStatus(statusUpdate);
			// A view that has a parent can't be added again, so a reused popup is first removed
			// from the MapView and then added at the new marker.
			if(pop_view==null){
				pop_view = getLayoutInflater().inflate(R.layout.map_pop_view, null);
			}else {
				mMapView.removeView(pop_view);
			}
			mMainBg = (LinearLayout) pop_view.findViewById(R.id.ll_main_bg);
			if(music_view == null){
				music_view= (ImageView) pop_view.findViewById(R.id.pop_music_img);
			}
			// Only spots get the background with the audio button; every other filter hides that
			// button.
			if(nowFilter == 1){
				mMainBg.setBackground(getResources().getDrawable(R.drawable.map_pop_bg));
				music_view.setVisibility(View.VISIBLE);
			}else {
				mMainBg.setBackground(getResources().getDrawable(R.drawable.map_popt_icon));
				music_view.setVisibility(View.GONE);
			}
			pop_view.setVisibility(View.VISIBLE);
			TextView pop_text = (TextView) pop_view.findViewById(R.id.pop_name_text);
			Button next = (Button) pop_view.findViewById(R.id.pop_next_btn);
			// Final so that the button listeners below act on this marker's hotspot.
			final Hotspot hotspot = (Hotspot) m.getExtraInfo().getSerializable("hotspot");
			pop_text.setText(m.getTitle());
			next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The marker's own kind: typeId 6 is a hotel, 2 a spot; places found nearby have none.
					if (Integer.valueOf(6).equals(hotspot.getTypeId())){
						context.startActivity(new Intent(context,HotelInfoActivity.class).putExtra("hotspotId",hotspot.getId()));
					}else if (Integer.valueOf(2).equals(hotspot.getTypeId())){
						context.startActivity(new Intent(context,HotspotInfoActivity.class).putExtra("hotspotId",hotspot.getId()));
					}
				}
			});

			music_view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Starts the media service with the hotspot's audio path, or shows 无音频信息 when
					// there is none.
					String audio = hotspot.getAttr().getAudio();
					if(audio!=null&&!TextUtils.isEmpty(audio)){
						Intent intent = new Intent();
						intent.setClassName(activity,"com.ixvelor.android.LeziyouNew.service.NetMediaService");
						intent.putExtra("media_path",audio);
						activity.startService(intent);
					}else{
						ToastMsg("无音频信息");
					}
				}
			});

			View picutre_view = pop_view.findViewById(R.id.pop_picture_img);
			picutre_view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (hotspot == null
		                || hotspot.getImgs() == null
		                || hotspot.getImgs().size() == 0) {
						ToastMsg("无图片信息");
					} else {
						List<Img> list = hotspot.getImgs();
						// Copies the image paths in order, e.g. two Img entries give a two-element
						// array for the pager.
						String[] strings = new String[list.size()];
						for (int i = 0; i < strings.length; i++) {
							strings[i] = list.get(i).getImgPath();
						}
						Intent intent = new Intent(context,
		                        PhotoViewPagerActivity.class);
						intent.putExtra("imgs", strings);
		                activity.startActivity(intent);
					}
				}
			});
			View navigation_view = pop_view.findViewById(R.id.pop_navigation_img);
			navigation_view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(current_ll==null){
						ToastMsg("地图初始化中，请稍候。。。");
						return;
					}
					Intent intent = new Intent(context,PreNavigatActivity.class);
					intent.putExtra("flag",1);
					// Start and end points are both passed as double[] {lat, lng}.
					intent.putExtra("startLL",(Serializable) new double[]{current_ll.latitude, current_ll.longitude});
					// The first view (-1, 全部, where the POI markers are) and filters 0, 1 and 2
					// prefer the hotspot's lat/lng when both are set, as on POI-built hotspots, and
					// fall back to getLocation(). The other filters always use getLocation() and
					// the name as title.
					if(nowFilter<=2){
						Double lat = hotspot.getLat();
						Double Lng = hotspot.getLng();
						if(lat!=null&&Lng!=null){
							intent.putExtra("endLL",(Serializable) new double[]{lat.doubleValue(), Lng.doubleValue()});
							intent.putExtra("title",hotspot.getTitle());
						}else {
							intent.putExtra("endLL",(Serializable) new double[]{hotspot.getLocation().getLat(),hotspot.getLocation().getLng()});
							intent.putExtra("title",hotspot.getTitle());
						}
					}else{
						intent.putExtra("endLL",(Serializable) new double[]{hotspot.getLocation().getLat(),hotspot.getLocation().getLng()});
						intent.putExtra("title",hotspot.getName());
					}
	                intent.putExtra("hotspot",hotspot);
					activity.startActivity(intent);
				}
			});
			// 弹窗水平居中，顶部对齐标注点
			mMapView.addView(pop_view,new MapViewLayoutParams.Builder()
					.height(LayoutParams.MATCH_PARENT)
					.width(LayoutParams.MATCH_PARENT)
					.align(4, 16)
					.layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
					.position(ll).build());
			// Returning true marks the tap as handled.
			return true;
		}
	}
}
