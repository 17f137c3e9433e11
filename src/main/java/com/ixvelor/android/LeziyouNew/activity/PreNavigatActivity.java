/*
 * Shows a Baidu map centred on a destination, draws a marker there and tracks the device location,
 * and from the menu button opens RouteSearchAvtivity with start and end coordinates. initData
 * decides where the points come from: with "flag" 1 both arrive as double arrays in the intent,
 * and otherwise the end comes from the "hotspot" extra while the start is filled from the first
 * location fix. initView sets up the map and a location client that reports about every second. On
 * the first report MyLocationListenner adds the marker, carrying the Hotspot in its extras.
 * MyOnMarkerClickListener reads that Hotspot back to show a popup, which a plain map click hides.
 * onPause, onResume and onDestroy pass the lifecycle on to the MapView, and onDestroy also stops
 * the location client.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.view.baseview.ZoomControlView;
import com.ixvelor.android.wenzhou.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreNavigatActivity extends BaseActivity {

    private static final String TAG = "PreNavigatActivity";
    private OverlayManager routeOverlay = null;
    private boolean useDefaultIcon = false;

    /**
     * Null until it is read from the intent when flag is 1, or taken from the first location fix;
     * doClickMenuButton does nothing while it is null.
     */
    private LatLng startLL;
    private LatLng endLL;
    private TextView popupText = null; // 泡泡view

    private View viewCache = null;

    private LocationClient mLocClient;

    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;

    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mark_icon;
    private Hotspot hotspot;
    private double distance;
    private long needTime;
    /**
     * Cleared on the first location callback, so the marker is added and startLL filled at most
     * once.
     */
    private boolean isFirstLoc = true;
    public MyLocationListenner myLocationListener = new MyLocationListenner();
    private List<String> stepDetails = new ArrayList<String>();
    /**
     * Value 1 means the coordinates came from the intent and the popup shows getName(); any other
     * value uses the hotspot's coordinates and getTitle().
     */
    private int flag;
    private Activity context;
    private ImageButton btn_menu;
    private ImageButton position;
    private View btn_back;
    private TextView mTitle;
    private ZoomControlView mZoomControlView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	setContentView(R.layout.navigat_layout);

	this.context = this;

	initData();

	initView();

    }

    /**
     * 数据初始化
     */
    private void initData() {
	LinearLayout ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
	ll_bottom.setVisibility(View.GONE);
	
	// Missing "flag" reads as 0, so the else branch is taken and the "hotspot" extra must be
	// present.
	flag = getIntent().getExtras().getInt("flag");
	hotspot = (Hotspot) getIntent().getSerializableExtra("hotspot");
	
	if (flag == 1) {
	    double startLLArr[] = activity.getIntent().getDoubleArrayExtra("startLL");
	    double endLLArr[] = activity.getIntent().getDoubleArrayExtra("endLL");

	    // Index 0 is latitude and index 1 is longitude, the same order doClickMenuButton uses when
	    // it packs the arrays.
	    startLL = new LatLng(startLLArr[0], startLLArr[1]);

	    endLL = new LatLng(endLLArr[0], endLLArr[1]);
	}else{
	    // Here the hotspot alone supplies the destination, and startLL waits for the first
	    // location fix.
	    endLL = new LatLng(hotspot.getLagoff(), hotspot.getLngoff());
	}

    }

    /**
     * 控件初始化
     */
    private void initView() {
	btn_menu = (ImageButton) findViewById(R.id.btn_menu);
	btn_menu.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
		doClickMenuButton();
	    }
	});

	mTitle = (TextView) findViewById(R.id.tv_title);
	mTitle.setVisibility(View.GONE);

	btn_back = findViewById(R.id.btn_back);
	btn_back.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
		finish();
	    }
	});

	position = (ImageButton) findViewById(R.id.nearby_location);

	position.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// Recentres on the destination, not on the device's own position.
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(endLL));
	    }
	});

	mMapView = (MapView) findViewById(R.id.map_view);
	mMapView.removeViewAt(2);
	mBaiduMap = mMapView.getMap();
	mZoomControlView = (ZoomControlView) findViewById(R.id.zoom_control_view);
	mZoomControlView.setMapView(mMapView);
	// Sets the zoom buttons' enabled state from the map's current zoom, rounded to a whole level.
	mZoomControlView.refreshZoomButtonStatus(Math.round(mBaiduMap.getMapStatus().zoom));
	mBaiduMap = mMapView.getMap();

	// 开启定位图层
	mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
		MyLocationConfiguration.LocationMode.NORMAL, true, null));
	mLocClient = new LocationClient(this);
	mLocClient.registerLocationListener(myLocationListener); // 注册监听函数
	LocationClientOption option = new LocationClientOption();
	option.setOpenGps(true); // 打开gps
	option.setCoorType("bd09ll"); // 设置坐标类型
	// The scan span is in milliseconds, so the listener gets a new position roughly once per
	// second.
	option.setScanSpan(1000);
	mLocClient.setLocOption(option);
	mLocClient.start();
	// 设置地图默认缩放级别
	mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));
	// 设置中心点
	mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(endLL));

	mBaiduMap.setOnMarkerClickListener(new MyOnMarkerClickListener());
	mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

	    @Override
	    public boolean onMapPoiClick(MapPoi arg0) {
		Log.e(TAG, "on baidu map poi click");
		return false;
	    }

	    @Override
	    public void onMapClick(LatLng arg0) {
		Log.e(TAG, "on baidu map click");
		// pop_view stays null until the first marker click inflates it.
		if (pop_view != null) {
		    pop_view.setVisibility(View.GONE);
		}
	    }
	});

    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
	// MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
	mMapView.onPause();
	super.onPause();
    }

    @Override
    protected void onResume() {
	// MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
	mMapView.onResume();
	super.onResume();
    }

    @Override
    protected void onDestroy() {
	// 退出时销毁定位
	mLocClient.stop();
	// mLocClient is cleared after it is stopped, so this activity no longer uses the client.
	mLocClient = null;
	// MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
	mMapView.onDestroy();
	super.onDestroy();
    }

    /**
     * 显示导航menu
     */
    private void doClickMenuButton() {
	// Route search needs a start point, so the menu does nothing until the intent or a location
	// fix has supplied one.
	if (startLL == null)
	    return;
	Intent intent = new Intent(this, RouteSearchAvtivity.class);

	// The cast picks the Serializable overload of putExtra, but the stored object is still a
	// double array in latitude, longitude order.
	intent.putExtra("startLL", (Serializable) new double[] { startLL.latitude,
		startLL.longitude });

	intent.putExtra("endLL", (Serializable) new double[] { endLL.latitude, endLL.longitude });
	// The hotspot's title goes into the "title" extra; the hotspot extra must be present or this
	// call fails.
	intent.putExtra("title", hotspot.getTitle());
	startActivity(intent);
    }

    /**
     * 定位SDK监听函数
     */
    private class MyLocationListenner implements BDLocationListener {

	@Override
	public void onReceiveLocation(BDLocation location) {
	    // map view 销毁后不在处理新接收的位置
	    if (location == null || mBaiduMap == null)
		return;
	    MyLocationData locData = new MyLocationData.Builder()
		    .accuracy(location.getRadius()).direction(100)// 方向
		    .latitude(location.getLatitude())// 纬度
		    .longitude(location.getLongitude())// 经度
		    .build();
	    Out.println(TAG, "locData:" + locData);
	    // 设置定位数据
	    mBaiduMap.setMyLocationData(locData);
	    // Marker setup runs only once, on the first fix, even though fixes keep arriving every
	    // second.
	    if (isFirstLoc) {
		isFirstLoc = false;
		// A start point from the intent is kept; only a missing one is taken from this fix.
		if (startLL == null)
		    startLL = new LatLng(location.getLatitude(), location
			    .getLongitude());
		// The Hotspot is stored under "hotspot" in the marker's extra info, which is the key
		// onMarkerClick reads it back from.
		Bundle mbd = new Bundle();
		mbd.putSerializable("hotspot", hotspot);
		// Categories 1 and 6 share the food icon. No category (a place found nearby), category 13
		// and any unmatched category use the default marker.
		if (hotspot.getCategory() == null) {// 周边搜到的地点
		    mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_marker_img);
		} else if (hotspot.getCategory() == 1) {// 美食
		    mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_food);
		} else if (hotspot.getCategory() == 6) {
		    mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_mark_food);
		} else if (hotspot.getCategory() == 11) {// 休闲
		    mark_icon = BitmapDescriptorFactory
			    .fromResource(R.drawable.nearby_mark_recreation);
		} else if (hotspot.getCategory() == 12) {// 交通
		    mark_icon = BitmapDescriptorFactory
			    .fromResource(R.drawable.nearby_mark_traffic);
		} else if (hotspot.getCategory() == 10) {
		    mark_icon = BitmapDescriptorFactory
			    .fromResource(R.drawable.nearby_mark_service);
		} else if (hotspot.getCategory() == 13) {
		    mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_marker_img);
		} else {
		    mark_icon = BitmapDescriptorFactory.fromResource(R.drawable.nearby_marker_img);
		}
		// The marker sits at the destination endLL, not at the device's position.
		OverlayOptions temp_option = new MarkerOptions()
			.position(endLL).extraInfo(mbd)
			.icon(mark_icon);
		mBaiduMap.addOverlay(temp_option);
	    }
	}

	@Override
	public void onReceivePoi(BDLocation arg0) {

	}

    }

    /**
     * Created on the first marker click and reused afterwards; the map click listener hides it.
     */
    private View pop_view = null;

    private class MyOnMarkerClickListener implements
	    BaiduMap.OnMarkerClickListener {

	@SuppressLint("NewApi")
	@Override
	public boolean onMarkerClick(Marker arg0) {
	    Out.println(TAG, "onMarkerClick:" + arg0.getTitle() + ","
		    + arg0.getExtraInfo());
	    LatLng ll = arg0.getPosition();

	    // A view can have only one parent, so an existing popup is removed from the map before it
	    // is added again below.
	    if (pop_view == null) {
		pop_view = getLayoutInflater().inflate( R.layout.pre_map_pop_layout, null);
	    } else {
		mMapView.removeView(pop_view);
	    }
	    pop_view.setVisibility(View.VISIBLE);

	    TextView pop_text = (TextView) pop_view.findViewById(R.id.pop_name_text);
	    // This local Hotspot comes from the clicked marker's extras and hides the field of the
	    // same name.
	    Hotspot hotspot = (Hotspot) arg0.getExtraInfo().getSerializable( "hotspot");

	    if (flag == 1) {
		pop_text.setText(hotspot.getName());
	    }else{
		pop_text.setText(hotspot.getTitle());
	    }

	    // The popup is placed in map mode at the marker's position, so it stays over the marker
	    // when the map moves.
	    mMapView.addView(pop_view, new MapViewLayoutParams.Builder()
		    .height(ViewGroup.LayoutParams.MATCH_PARENT)
		    .width(ViewGroup.LayoutParams.MATCH_PARENT).align(4, 16)
		    .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).position(ll).build());

	    // Returning true marks the marker click as handled.
	    return true;
	}
    }

}
