/*
 * Shows a planned route between two coordinates on a map and lets the user step through the
 * route's turn points. onCreate reads the start point, end point and route mode from the launching
 * intent, builds the views, then starts one route search of the chosen mode. The result listener
 * draws the first returned route as an overlay, stores it in route, resets nodeIndex and fills
 * stepDetails with the distance and time fields. The previous/next buttons and taps on overlay
 * nodes both lead to nodeClick, which centres the map on one step and shows its instruction in a
 * popup. In driving mode the bottom bar hands the same endpoints to the external Baidu Maps app
 * for turn-by-turn navigation.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.view.baseview.ZoomControlView;
import com.ixvelor.android.wenzhou.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Listens for map taps, which hide the step popup, and for clicks on the bottom bar, which start
 * external navigation.
 */
public class NavigatActivity extends BaseActivity implements BaiduMap.OnMapClickListener,
		View.OnClickListener{
	private static final String TAG = "NavigatActivity";

	private Button mBtnPre = null;// 上一个节点
	private Button mBtnNext = null;// 下一个节点
	private TextView mDriveDis;// 驾车距离
	private TextView mDriveTime;// 驾车时间
	private TextView mDriveGo;// 出发背景
	private LinearLayout mBottomLayout;// 底部展示view
	/**
	 * -1 means no step is selected; each successful result resets it to -1, so the first press of
	 * "next" selects step 0.
	 */
	private int nodeIndex = -1; // 节点索引,供浏览节点时使用
	/**
	 * First route line of the last successful search; nodeClick does nothing while this is null.
	 */
	private RouteLine route = null;
	/**
	 * Holds the overlay drawn for the latest successful result.
	 */
	private OverlayManager routeOverlay = null;
	/**
	 * While false, the overlay subclasses below return null from their start and terminal marker
	 * getters.
	 */
	private boolean useDefaultIcon = false;
	private ZoomControlView mZoomControlView;
	private TextView popupText = null; // 泡泡view
	private ImageButton position;
	// 浏览路线节点相关
	private View viewCache = null;

	private MapView mMapView = null; // 地图View
	private BaiduMap mBaiduMap = null;

	// 搜索相关
	private RoutePlanSearch mSearch = null; // 搜索模块
	// 路线所包含的步骤的描述
	private List<String> stepDetails = new ArrayList<String>();

	private ImageButton btn_menu;
	private TextView mTitle;
	private View btn_back;
	private String mEndName;
	private String mStartName;
	private Activity context;
	private Handler handler;
	/**
	 * Route length in metres: summed from the steps, and for driving replaced by the whole route's
	 * length.
	 */
	private double distance;
	private String mDis;
	private String mTime;
	/**
	 * For driving this is the route duration, which the formatter treats as seconds; for walking
	 * and transit it is distance divided by 550.
	 */
	private long needTime;

	//上个界面获取的绘制线路必要的值
	private Hotspot hotspot;
	private int routeType;//导航类型0-驾车，1-公交，2-徒步
	private LatLng startLL;//起点经纬度
	private LatLng endLL;//终点经纬度


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navigat_layout);
		context = this;
		// The order matters: initView reads routeType to pick the title, and initRoute needs both
		// the search object from initView and the points from initData.
		initData();
		initView();
		initRoute();//开启路线计划任务
	}

	/**
	 * 从上个页面获取的路线计划的参数
	 */
	private void initData(){
		//上个界面过来的经纬度组
		double [] startPoint = activity.getIntent().getDoubleArrayExtra("startLL");
		// getDoubleArrayExtra returns null when the extra is absent, so the launching screen must
		// supply both arrays.
		double [] endPoint = activity.getIntent().getDoubleArrayExtra("endLL");
		// Index 0 is read as latitude and index 1 as longitude, the same order doClickMenuButton
		// uses when it packs them.
		startLL = new LatLng(startPoint[0],startPoint[1]);
		endLL = new LatLng(endPoint[0],endPoint[1]);
		// Without the extra the mode defaults to 0, driving.
		routeType = this.getIntent().getIntExtra("routetype", 0);
	}

	/**
	 * 初始化View
	 */
	private void initView(){
		mDriveDis = (TextView) findViewById(R.id.tv_drive_km);//里程总距离
		mDriveGo = (TextView) findViewById(R.id.tv_drive_go);
		mDriveTime = (TextView) findViewById(R.id.tv_drive_time);//预计驾车时间
		mBottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		mBottomLayout.setOnClickListener(this);
		// 菜单按钮暂时隐藏
		btn_menu = (ImageButton) findViewById(R.id.btn_menu);
		btn_menu.setVisibility(View.GONE);
		// title
		mTitle = (TextView) findViewById(R.id.tv_title);
		// 如果是driving
		if (routeType == 0) {
			mTitle.setText("驾车");
		} else if (routeType == 1) {
			mTitle.setText("公交");
		} else {
			mTitle.setText("步行");
		}
		// 上一个节点，下一个节点按钮
		mBtnPre = (Button) findViewById(R.id.prev_btn);
		mBtnNext = (Button) findViewById(R.id.next_btn);
		// 返回按钮
		btn_back = findViewById(R.id.btn_back);
		// 点击事件退出
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				NavigatActivity.this.finish();
			}
		});
		//定位移回该点
		position = (ImageButton) findViewById(R.id.nearby_location);
		position.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Recentres on the route's start point, not on the device's location.
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(startLL));
			}
		});

		// 地图相关
		mMapView = (MapView) findViewById(R.id.map_view);
		// Relies on the map view's child order, so the child at index 2 must exist when the layout
		// is inflated.
		mMapView.removeViewAt(2);
		
		mBaiduMap = mMapView.getMap();
		// 将地图缩放控制按钮重定义成自定义View
		mZoomControlView = (ZoomControlView) findViewById(R.id.zoom_control_view);
		mZoomControlView.setMapView(mMapView);
		// The zoom level is rounded to an integer so the custom zoom buttons start with the right
		// enabled state.
		mZoomControlView.refreshZoomButtonStatus(Math.round(mBaiduMap
				.getMapStatus().zoom));

		mBaiduMap = mMapView.getMap();
		mBaiduMap.setOnMapClickListener(this);
		mSearch = RoutePlanSearch.newInstance();
		// All three search modes report to this one listener, which picks the handler by result
		// type.
		mSearch.setOnGetRoutePlanResultListener(new MyOnGetRoutePlanResultListener());
	}

	/**
	 * 根据导航类型和起点终点绘制线路
	 */
	private void initRoute(){
		Out.println(TAG, "initRoute");
		// Both buttons stay hidden until a successful result makes them visible.
		mBtnPre.setVisibility(View.INVISIBLE);
		mBtnNext.setVisibility(View.INVISIBLE);
		// Removes any earlier overlays before the new search draws its own.
		mBaiduMap.clear();
		PlanNode stNode = PlanNode.withLocation(startLL);
		PlanNode enNode = PlanNode.withLocation(endLL);
		// A routeType outside 0–2 starts no search, so the map stays empty and the bottom bar
		// keeps its layout state.
		switch (routeType) {
			case 0:
				//start drivingSearch  method 不同方法选择不同的路线
				mBottomLayout.setVisibility(View.VISIBLE);
				mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode)
						.to(enNode));
				break;
			case 1:
				//start transitSearch method
				mBottomLayout.setVisibility(View.GONE);
				// Transit planning needs a city, and here it is fixed to a single literal.
				mSearch.transitSearch((new TransitRoutePlanOption())
						.city("温州").from(stNode).to(enNode));
				break;
			case 2:
				//startwalkingSearch method
				mBottomLayout.setVisibility(View.GONE);
				mSearch.walkingSearch((new WalkingRoutePlanOption())
						.from(stNode).to(enNode));
				break;
		}
		route = null;
	}

	/**
	 * 浏览路线节点调用相关接口
	 * 
	 * @param v
	 */
	public void nodeClick(View v) {
		// nodeIndex can also be set straight from an overlay tap, so it is range-checked before
		// use.
		if (nodeIndex < -1 || route == null
				|| route.getAllStep() == null || nodeIndex > route.getAllStep().size()) {
			return;
		}
		// A null view means an overlay tap called this with nodeIndex already set, so no stepping
		// happens.
		if (v != null) {
			// Stepping is clamped: with 5 steps, "next" from -1 gives 0, 1, … up to 4 and then
			// stays at 4; "prev" stops at 0 and does nothing from -1.
			if (v.getId() == R.id.next_btn && nodeIndex < route.getAllStep().size() - 1) {
				nodeIndex++;
			}else if(v.getId() == R.id.prev_btn && nodeIndex > 0){
				nodeIndex--;
			}
		}
		if (nodeIndex >= 0  && nodeIndex < route.getAllStep().size()) {
			LatLng nodeLocation = null;
			String nodeTitle = null;
			// The concrete step type depends on which search mode produced the route.
			Object step = route.getAllStep().get(nodeIndex);

			if (step instanceof DrivingRouteLine.DrivingStep) {
				nodeLocation = ((DrivingRouteLine.DrivingStep) step).getEntrace()
						.getLocation();
				nodeTitle = ((DrivingRouteLine.DrivingStep) step).getInstructions();
			} else if (step instanceof WalkingRouteLine.WalkingStep) {
				nodeLocation = ((WalkingRouteLine.WalkingStep) step).getEntrace()
						.getLocation();
				nodeTitle = ((WalkingRouteLine.WalkingStep) step).getInstructions();
			} else if (step instanceof TransitRouteLine.TransitStep) {
				nodeLocation = ((TransitRouteLine.TransitStep) step).getEntrace()
						.getLocation();
				nodeTitle = ((TransitRouteLine.TransitStep) step).getInstructions();
			}

			// An unrecognised step type, or a step without a location or text, shows nothing and
			// leaves the map where it is.
			if (nodeLocation == null || nodeTitle == null) {
				return;
			}
			// 移动节点至中心
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(nodeLocation));
			// show popup
			popupText = new TextView(context);
			popupText.setBackgroundResource(R.drawable.pop);
			popupText.setText(nodeTitle);
			mBaiduMap.showInfoWindow(
					new InfoWindow(popupText, nodeLocation, 0));
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onMapClick(LatLng point) {
		// Any tap on the map dismisses the step popup.
		mBaiduMap.hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// Returning false leaves point-of-interest taps to the map's default handling.
		return false;
	}

	@Override
	protected void onPause() {
		// The map view must receive the activity's lifecycle calls so that it pauses, resumes and
		// releases with the screen.
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The search object is released before the map view is destroyed.
		mSearch.destroy();
		mMapView.onDestroy();
		super.onDestroy();
	}


	/**
	 * 线路规划的监听方法实现
	 *路线规划：地图显示路线、起点/终点
	 */
	private class MyOnGetRoutePlanResultListener implements
			OnGetRoutePlanResultListener {

		@Override
		public void onGetWalkingRouteResult(WalkingRouteResult result) {
			Log.i("输出", "onGetWalkingRouteResult");
			// A failed walking search clears old steps and closes the screen.
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				stepDetails.clear();
				ToastMsg("抱歉，未找到结果");
				finish();
			} else {
				if (result.error == SearchResult.ERRORNO.NO_ERROR) {
					nodeIndex = -1;
					mBtnPre.setVisibility(android.view.View.VISIBLE);
					mBtnNext.setVisibility(android.view.View.VISIBLE);

					// Only the first of the returned route lines is used.
					route = result.getRouteLines().get(0);
					WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(
							mBaiduMap);
					routeOverlay = overlay;
					// Marker taps go to the overlay, which passes the tapped node's index to
					// onRouteNodeClick.
					mBaiduMap.setOnMarkerClickListener(overlay);
					overlay.setData(result.getRouteLines().get(0));
					try {
						overlay.addToMap();
						overlay.zoomToSpan();
					} catch (Exception e) {
						ToastMsg("无法显示该地图！");
						finish();
					}
					// Step details are built after the route is drawn.
					getWalkingLineDetail(result);
				}

			}
		}

		/**
		 * 取公交详细路线
		 * @param result 公交线路结果
		 */
		private void getTransitLineDetail(TransitRouteResult result) {
			Log.i("输出", "getTransitLineDetail");
			// The distance and time accumulators are reset so totals from a previous result do not
			// carry over.
			stepDetails.clear();
			if (stepDetails.size() != 0) {
				stepDetails.clear();
			}
			if (distance != 0) {
				distance = 0;
			}
			if (needTime != 0) {
				needTime = 0;
			}
			route = result.getRouteLines().get(0);
			List<TransitRouteLine> routeLines = result.getRouteLines();
			List<TransitRouteLine.TransitStep> steps = routeLines.get(0)
					.getAllStep();
			// Each step's distance is added to the total, and its instruction is stored with a
			// 1-based number, for example "1.instruction".
			for (int i = 0; i < steps.size(); i++) {
				String instructions = steps.get(i).getInstructions();
				int current_distance = steps.get(i).getDistance();
				distance = distance + current_distance;
				String entrance_title = steps.get(i).getEntrace().getTitle();
				stepDetails.add((i + 1)+"." + instructions);
			}

			// Example: a total of 2310 m gives 2310 / 550 = 4.2, which the long cast truncates to
			// 4.
			needTime = (long) (distance / 550);//默认每秒550米计算

		}

		/**
		 * 取步行详细路线
		 * @param result
		 *            步行线路结果
		 */
		private void getWalkingLineDetail(WalkingRouteResult result) {
			Log.i("输出", "getWalkingLineDetail");
			stepDetails.clear();
			if (stepDetails.size() != 0) {
				stepDetails.clear();
			}
			if (distance != 0) {
				distance = 0;
			}
			if (needTime != 0) {
				needTime = 0;
			}
			// Sets route again to the same first line the result handler already stored.
			route = result.getRouteLines().get(0);
			List<WalkingRouteLine.WalkingStep> steps = result.getRouteLines()
					.get(0).getAllStep();
			for (int i = 0; i < steps.size(); i++) {
				String instructions = steps.get(i).getInstructions();
				steps.get(i).getDirection();
				int current_distance = steps.get(i).getDistance();
				distance = distance + current_distance;
				steps.get(i).getEntraceInstructions();
				String entrance_title = steps.get(i).getEntrace().getTitle();
				stepDetails.add((i + 1)+"." + instructions);
			}
			// Same rule as transit: 1100 m gives 2.
			needTime = (long) (distance / 550);//默认每秒550米计算

		}

		/**
		 * 取驾车详细路线
		 * @param result
		 * 驾车线路结果
		 */
		private void getDrivingLineDetail(DrivingRouteResult result) {
			Log.i("输出", "getDrivingLineDetail");
			stepDetails.clear();
			if (stepDetails.size() != 0) {
				stepDetails.clear();
			}
			if (distance != 0) {
				distance = 0;
			}
			if (needTime != 0) {
				needTime = 0;
			}
			route = result.getRouteLines().get(0);
			List<DrivingRouteLine.DrivingStep> steps = result.getRouteLines()
					.get(0).getAllStep();
			for (int i = 0; i < steps.size(); i++) {
				String instructions = steps.get(i).getInstructions();
				steps.get(i).getDirection();
				int current_distance = steps.get(i).getDistance();
				distance = distance + current_distance;
				steps.get(i).getEntraceInstructions();
				String entrance_title = steps.get(i).getEntrace().getTitle();
				stepDetails.add((i + 1)+"." + instructions);

			}
			// 以整条线路的距离和时间为准
			distance = result.getRouteLines().get(0).getDistance();
			needTime = result.getRouteLines().get(0).getDuration();

			// Example: 12340 m is shown as "12.34公里"; 850.6 m is rounded half-up to "851米";
			// exactly 1000 m stays in metres as "1000米".
			if(distance > 1000){
				DecimalFormat df = new DecimalFormat("#.00");
				mDis = df.format(distance/1000)+"公里";
			}else{
				BigDecimal b = new BigDecimal(distance);
				int ranage = b.setScale( 0, BigDecimal.ROUND_HALF_UP).intValue();
				mDis = String.valueOf(ranage)+"米";
			}
			// Example: 5400 s gives 1.5 and shows "1.5小时"; 600 s gives 0.166… and shows "0.2小时".
			DecimalFormat df = new DecimalFormat("0.0");
			mTime = df.format(needTime/3600.0)+"小时";
			mDriveDis.setText(mDis);
			mDriveTime.setText(mTime);
		}

		@Override
		public void onGetTransitRouteResult(TransitRouteResult result) {
			Log.i("输出", "onGetTransitRouteResult");
			// A failed transit search shows a message and closes the screen.
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				stepDetails.clear();
				ToastMsg("公交暂未开通!");
				finish();

			} else {
				if (result.error == SearchResult.ERRORNO.NO_ERROR) {
					nodeIndex = -1;
					mBtnPre.setVisibility(android.view.View.VISIBLE);
					mBtnNext.setVisibility(android.view.View.VISIBLE);
					route = result.getRouteLines().get(0);

					TransitRouteOverlay overlay = new MyTransitRouteOverlay(
							mBaiduMap);
					routeOverlay = overlay;
					mBaiduMap.setOnMarkerClickListener(overlay);
					overlay.setData(result.getRouteLines().get(0));
					try {
						overlay.addToMap();
						overlay.zoomToSpan();
					} catch (Exception e) {
						// Unlike walking, transit keeps the screen open when drawing fails.
						ToastMsg("无法显示该地图！");
					}
					getTransitLineDetail(result);
				}

			}
		}

		@Override
		public void onGetDrivingRouteResult(DrivingRouteResult result) {
			Log.i("输出", "onGetDrivingRouteResult");
			// A failed driving search only shows a message; the screen stays open with an empty
			// map.
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				Log.i("输出", "result == null");
				stepDetails.clear();
				ToastMsg("抱歉，未找到结果");
			} else {
				if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
					Log.i("输出", "SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR");
				} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
					Log.i("输出", "SearchResult.ERRORNO.NO_ERROR");
					nodeIndex = -1;
					mBtnPre.setVisibility(android.view.View.VISIBLE);
					mBtnNext.setVisibility(android.view.View.VISIBLE);

					route = result.getRouteLines().get(0);
					DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(
							mBaiduMap);
					routeOverlay = overlay;
					mBaiduMap.setOnMarkerClickListener(overlay);
					overlay.setData(result.getRouteLines().get(0));
					try {
						overlay.addToMap();
						overlay.zoomToSpan();
					} catch (Exception e) {
						ToastMsg("无法显示该地图！");
					}
					// Filling the bottom bar's distance and time labels happens only here, so they
					// keep their layout text in the other modes.
					getDrivingLineDetail(result);
				}
			}
		}

	}


	/**
	 * The three overlay subclasses behave the same way: custom markers only when useDefaultIcon is
	 * set, and node taps routed into nodeClick.
	 */
	private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

		public MyDrivingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory.fromResource(R.drawable.start);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory.fromResource(R.drawable.end);
			}
			return null;
		}

		@Override
		public boolean onRouteNodeClick(int i) {
			// The node index the overlay reports is used directly as the step index; nodeClick's
			// range check rejects values outside the list.
			nodeIndex = i;
			nodeClick(null);
			// Returning true marks the tap as handled.
			return true;
		}
	}

	private class MyTransitRouteOverlay extends TransitRouteOverlay {

		public MyTransitRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory.fromResource(R.drawable.start);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory.fromResource(R.drawable.end);
			}
			return null;
		}

		@Override
		public boolean onRouteNodeClick(int i) {
			nodeIndex = i;
			nodeClick(null);
			return true;
		}
	}

	private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

		public MyWalkingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		@Override
		public BitmapDescriptor getStartMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory.fromResource(R.drawable.start);
			}
			return null;
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			if (useDefaultIcon) {
				return BitmapDescriptorFactory.fromResource(R.drawable.end);
			}
			return null;
		}

		@Override
		public boolean onRouteNodeClick(int i) {
			nodeIndex = i;
			nodeClick(null);
			return true;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Only the bottom bar is registered with this listener.
			case R.id.ll_bottom://打开百度地图软件
				// 构建 导航参数
				NaviPara para = new NaviPara();
				// The same start and end points used for planning are passed on, with fixed
				// display names.
				para.startPoint = startLL;
				para.startName = "从这里开始";
				para.endPoint = endLL;
				para.endName = "到这里结束";
				try {
					//调起百度地图进行导航
					BaiduMapNavigation.openBaiduMapNavi(para, this);

				} catch (BaiduMapAppNotSupportNaviException e) {
					// Thrown when the external map app is missing or cannot navigate; the dialog
					// offers to fetch the latest version.
					e.printStackTrace();
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
					builder.setTitle("提示");
					builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The dialog is dismissed before the install page is opened.
							BaiduMapNavigation.getLatestBaiduMapApp(NavigatActivity.this);
						}
					});
					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();
				}
				break;
		}
	}

	/**
	 * Opens the step list screen with the numbered instructions, both endpoints and a title of the
	 * place name plus the mode name, or shows a message when there are no steps.
	 */
	private void doClickMenuButton() {
		if (stepDetails.size() > 0) {
			Intent intent = new Intent(this, StepDetailActivity.class);
			// The cast works because stepDetails is an ArrayList, which is Serializable.
			intent.putExtra("step_list", (Serializable) stepDetails);
			// The endpoints are packed as latitude, longitude arrays, the order initData reads
			// them in.
			intent.putExtra("startLL",(Serializable) new double[]{startLL.latitude,startLL.longitude});
			intent.putExtra("endLL",(Serializable) new double[]{endLL.latitude,endLL.longitude});
			intent.putExtra("title", hotspot.getTitle() + "--" + getType());
			startActivity(intent);
		} else {
			ToastMsg("暂无数据！");
		}
	}

	/**
	 * Returns null for any routeType outside 0–2, and string concatenation then writes "null" into
	 * the title.
	 */
	private String getType() {
		String type = null;
		switch (routeType) {
			case 0:
				type = "驾车";
				break;
			case 1:
				type = "公交";
				break;
			case 2:
				type = "步行";
				break;
			default:
				break;
		}
		return type;
	}
}
