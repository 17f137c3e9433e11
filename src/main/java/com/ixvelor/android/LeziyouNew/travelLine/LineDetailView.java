/*
 * Shows the details of a travel line. showData adds one radio button for each entry in the line's
 * map. showView looks up the entry for a chosen index, and showHotspotLine lists that line's days
 * and hotspots, places a marker for each hotspot on the Baidu map and collects their positions.
 * showLine starts a driving route search through those positions, and the result listener swaps
 * the markers for the first route returned. Radio clicks go through onClick to doClickLineRadio,
 * which redraws and moves the activated state. The host activity must forward onPause, onResume
 * and onDestroy so the map view and the route search are paused and released.
 */
package com.ixvelor.android.LeziyouNew.travelLine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.ixvelor.android.LeziyouNew.activity.HotspotInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.TravelLineDatailActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.TravelLine;
import com.ixvelor.android.LeziyouNew.myutil.AsynImageLoader;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.HotspotDayDetail;
import com.ixvelor.android.leziyou_res.domain.HotspotDayLine;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 新的旅游线路详情
 */
@SuppressLint("NewApi")
public class LineDetailView extends FunctionView<TravelLineDatailActivity>
		implements OnClickListener {

	private static final String TAG = "LineDetailView";

	private static final long serialVersionUID = 1L;

	private RadioGroup radioGroup;
	private View btn_back;
	private TextView tv_title;
	private TextView lineTitleInfo;
	private TextView lineContactInfo;
	private LinearLayout travel_line_linear;
	private TextView recommond_info_text;

	private MapView mMapView;
	private BaiduMap mBaiduMap;

	private DrivingRouteResult drivingRouteResult;

	private RoutePlanSearch routePlanSearch;

	private AsynImageLoader asynImageLoader;

	/** 旅游路线 */
	private TravelLine travelLine;

	/** 景点列表 */
	private List<Hotspot> hotspots;

	public LineDetailView(TravelLineDatailActivity activity) {
		super(activity);
		// The layout is inflated and set as the activity's content before initView runs, because
		// initView finds every widget inside view.
		view = activity.getLayoutInflater().inflate(
				R.layout.travel_line_detail, null);
		activity.setContentView(view);
		asynImageLoader = new AsynImageLoader();
		initCommenView();
		initView(view);
		initListen();
	}

	@Override
	public void initView(View view) {
		radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
		btn_back = view.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		lineTitleInfo = (TextView) view.findViewById(R.id.line_title_info);
		lineContactInfo = (TextView) view.findViewById(R.id.line_contact_info);
		travel_line_linear = (LinearLayout) view
				.findViewById(R.id.travel_line_linear);
		recommond_info_text = (TextView) view
				.findViewById(R.id.recommond_info_text);

		mMapView = (MapView) view.findViewById(R.id.mapview_id);
		// Removes the map view's child at index 2 before the map is taken; this throws if the map
		// view has fewer than three children.
		mMapView.removeViewAt(2);
		mBaiduMap = mMapView.getMap();
	}

	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler {

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			if (msg.what == UPDATE_MAP) {
				MapStatusUpdate u = (MapStatusUpdate) msg.obj;
				mBaiduMap.animateMapStatus(u);
			}
		}
	}

	private Handler handler = new MyHandler();

	/**
	 * Message code checked by MyHandler; a sender using it must put a MapStatusUpdate in obj, or
	 * the cast fails.
	 */
	private static final int UPDATE_MAP = 10101;

	private void initListen() {

	}

	@Override
	public <T> void showData(T... t) {
		// t[0] must be a TravelLine; if it is null the view is left as it was.
		if (t[0] != null) {
			travelLine = (TravelLine) t[0];

			// One button per map entry, labelled from 1 while indexes start at 0: a map of 3
			// entries gives 线路1, 线路2 and 线路3, and button 0 starts activated.
			int size = travelLine.getMap().size();
			for (int i = 0; i < size; i++) {
				View radioView = activity.getLayoutInflater().inflate(
						R.layout.line, null);
				RadioButton radio = (RadioButton) radioView
						.findViewById(R.id.line_radio);
				radio.setText("线路" + (i + 1));
				if (i == 0) {
					radio.setActivated(true);
				}
				radioGroup.addView(radioView);
				// All buttons share the id R.id.line_radio, so onClick sends every one of them to
				// doClickLineRadio.
				radio.setOnClickListener(this);
			}
			for (int i = 0; i < radioGroup.getChildCount(); i++) {
				View view = radioGroup.getChildAt(i);
				// Each child of the group gets layout weight 1, so every line button gets the same
				// weight.
				view.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
			showView(0);
		}
	}

	/**
	 * 显示线路详情
	 *
	 * @param day_num 线路序号，从0开始
	 */
	private void showView(int day_num) {
		if (travelLine != null) {
			tv_title.setText(travelLine.getTitle());
			// Map keys are the index as a decimal string, so index 1 looks up "1". A missing key
			// leaves the previous line on screen.
			HotspotDayLine travel_line = (HotspotDayLine) travelLine.getMap().get(day_num + "");
			if (travel_line != null) {
				showHotspotLine(travel_line, day_num);
			}
		}
	}

	/**
	 * Maps 2 through 9 to Chinese numeral characters; any other value, including 0, 1 and anything
	 * above 9, falls back to '一'.
	 */
	private char changeNumToLower(int day_num) {
		switch (day_num) {
			case 2:
				return '二';
			case 3:
				return '三';
			case 4:
				return '四';
			case 5:
				return '五';
			case 6:
				return '六';
			case 7:
				return '七';
			case 8:
				return '八';
			case 9:
				return '九';
		}
		return '一';
	}

	/**
	 * 显示某条线路的详情
	 *
	 * @param travel_line
	 * @param day_num     线路序号，从0开始
	 */
	private void showHotspotLine(HotspotDayLine travel_line, int day_num) {
		// Empties the list and the map markers first, so the new line's rows and markers are not
		// mixed with the last one's.
		travel_line_linear.removeAllViews();
		mBaiduMap.clear();
		if (travel_line != null) {
			// The description comes from the whole TravelLine, not the chosen day line, and a null
			// description keeps the old text.
			String recommond_info = travelLine.getDesc();
			if (recommond_info != null) {
				recommond_info_text.setText(recommond_info);
			}
			lineTitleInfo.setText(travel_line.getName());

			// Holds one PlanNode per hotspot, in list order across all days; this becomes the
			// route's waypoint order.
			List<PlanNode> points = new ArrayList<PlanNode>();
			List<HotspotDayDetail> day_lines = travel_line
					.getHotspotDayDetails();

			// When there are no day details, this returns after the title and description are set.
			// The contact line then still shows the previous line.
			if (day_lines == null) {
				return;
			}

			// size counts the days and countSpot counts hotspots over all days; 2 days with 3 and
			// 4 hotspots give size 2 and countSpot 7 on the contact line.
			int size = day_lines.size();
			int countSpot = 0;

			for (int i = 0; i < day_lines.size(); i++) {

				HotspotDayDetail day_line = day_lines.get(i);

				View detail_item = activity.getLayoutInflater().inflate(
						R.layout.travel_line_detail_item, null);
				TextView day_text = (TextView) detail_item
						.findViewById(R.id.day_text);
				day_text.setText(day_line.getTitle());
				LinearLayout content_relative = (LinearLayout) detail_item
						.findViewById(R.id.content_relative);

				List<Hotspot> day_details = day_line.getHotspots();
				// A day with a null hotspot list still gets its header row, but adds nothing to
				// countSpot or to the route points.
				if (day_details != null) {
					countSpot += day_details.size();
					for (int j = 0; j < day_details.size(); j++) {
						Hotspot day_detail = day_details.get(j);
						View detail_inner_item = activity
								.getLayoutInflater()
								.inflate(R.layout.travel_line_detail_inner_item,
										null);
						// The click listener carries the hotspot's vspot id, which is what the
						// detail screen receives; the tag holds the hotspot's own id.
						detail_inner_item
								.setOnClickListener(new HotspotClickListener(
										day_detail.getVspotId()));
						detail_inner_item.setTag(day_detail.getId());

						TextView content_title_text = (TextView) detail_inner_item
								.findViewById(R.id.content_title_text);
						// Stop numbers start again at 1 for each day.
						content_title_text.setText("第" + (j + 1) + "站："
								+ day_detail.getName());
						TextView content_text = (TextView) detail_inner_item
								.findViewById(R.id.content_text);
						content_text.setText(day_detail.getNote());

						// 定位
						LatLng p = new LatLng(day_detail.getLat(),
								day_detail.getLng());
						OverlayOptions options = new MarkerOptions()
								.position(p)
								.icon(BitmapDescriptorFactory
										.fromResource(R.drawable.hotspot_location_img));
						mBaiduMap.addOverlay(options);

						PlanNode node = PlanNode.withLocation(p);
						points.add(node);

						ImageView content_img = (ImageView) detail_inner_item
								.findViewById(R.id.content_img);
						String img = day_detail.getTitleImg();
						// A null or empty image shows the placeholder; a path starting with '/'
						// gets the image host prefixed; any other value is loaded as given.
						if (img == null || img.length() == 0) {
							content_img.setImageResource(R.drawable.img_none);
						} else {
							if (img.charAt(0) == '/') {
								img = "http://images.example" + img;
							}
							asynImageLoader.showImageAsyn(content_img, img,
									R.drawable.img_none);
						}
						content_relative.addView(detail_inner_item);
					}
				}
				travel_line_linear.addView(detail_item);
			}
			lineContactInfo.setText(size + "天 \u4e28 " + countSpot + "个旅游地");
			showLine(points);
		}
	}

	/**
	 * 点击景点，进入景点详情中
	 */
	class HotspotClickListener implements OnClickListener {

		/**
		 * Sent unchanged as the "hotspotId" extra, even when null.
		 */
		private Long id;

		public HotspotClickListener(Long id) {
			this.id = id;
		}

		@Override
		public void onClick(View v) {
			Intent i = new Intent(activity, HotspotInfoActivity.class);
			i.putExtra("hotspotId", this.id);
			activity.startActivity(i);
		}
	}

	/**
	 * 显示线路
	 *
	 * @param planNodes 指定由哪些点
	 */
	private void showLine(List<PlanNode> planNodes) {
		// With no points only a toast is shown. With exactly one point no route is searched, so
		// the single marker stays.
		if (planNodes == null || planNodes.size() == 0) {
			Toast.makeText(activity, "缺少点，无法规划线路", Toast.LENGTH_LONG).show();
			return;
		}

		if (planNodes.size() > 1) {
			// Any earlier search is destroyed before a new one is made, so only one
			// RoutePlanSearch is held at a time.
			if (routePlanSearch != null) {
				routePlanSearch.destroy();
			}
			routePlanSearch = RoutePlanSearch.newInstance();
			DrivingRoutePlanOption option = new DrivingRoutePlanOption();
			option.from(planNodes.get(0));
			option.to(planNodes.get(planNodes.size() - 1));
			// passBy gets the whole list, including the first and last nodes that are also set as
			// start and end.
			option.passBy(planNodes);
			routePlanSearch.drivingSearch(option);
			routePlanSearch
					.setOnGetRoutePlanResultListener(onGetRoutePlanResultListener);
		}
	}

	/**
	 * Only driving results are handled; the walking and transit callbacks do nothing.
	 */
	OnGetRoutePlanResultListener onGetRoutePlanResultListener = new OnGetRoutePlanResultListener() {

		@Override
		public void onGetWalkingRouteResult(WalkingRouteResult arg0) {
		}

		@Override
		public void onGetTransitRouteResult(TransitRouteResult arg0) {
		}

		@Override
		public void onGetDrivingRouteResult(DrivingRouteResult result) {
			// 判断其他状态
			drivingRouteResult = result;
			// The result is stored even when it failed; a null result or any error code shows a
			// toast and leaves the markers in place.
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				return;
			}

			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				// On success the hotspot markers are cleared and only the first route line is
				// drawn. If addToMap throws, a toast is shown, the camera is not zoomed, and the
				// markers are already gone.
				mBaiduMap.clear();
				DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
						mBaiduMap);
				drivingRouteOverlay.setData(result.getRouteLines().get(0)); // 设置一个驾车路线规划方案
				try {
					drivingRouteOverlay.addToMap();
				} catch (Exception e) {
					Toast.makeText(activity, "抱歉，无法显示线路", Toast.LENGTH_SHORT).show();
					return;
				}
				drivingRouteOverlay.zoomToSpan();
			}
		}
	};

	/**
	 * Adds nothing to DrivingRouteOverlay beyond passing the map to its constructor.
	 */
	class MyDravingOverlay extends DrivingRouteOverlay {

		public MyDravingOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button and the line radios are handled; clicks from any other id are
		// ignored.
		switch (v.getId()) {
			case R.id.btn_back:
				activity.finish();
				// The exit animation is set right after finish so it applies to this activity's
				// close.
				activity.overridePendingTransition(R.anim.unzoom_in,
						R.anim.unzoom_out);
				break;
			case R.id.line_radio:
				doClickLineRadio(v);
				break;
		}
	}

	private void doClickLineRadio(View v) {
		// The clicked view's position in the group is used as the map key index, then only that
		// button stays activated.
		int click_index = radioGroup.indexOfChild(v);
		showView(click_index);
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			View linear = radioGroup.getChildAt(i);
			RadioButton radio = (RadioButton) linear
					.findViewById(R.id.line_radio);
			if (i == click_index) {
				radio.setActivated(true);
			} else {
				radio.setActivated(false);
			}
		}
	}

	/**
	 * These lifecycle methods must be called by the host activity, because the MapView needs them
	 * to pause, resume and free its resources.
	 */
	public void onPause() {
		mMapView.onPause();
	}

	public void onResume() {
		mMapView.onResume();
	}

	@Override
	public void onDestroy() {
		// The search is destroyed and set to null, so a later showLine or a repeated onDestroy
		// won't destroy it again.
		if (routePlanSearch != null) {
			routePlanSearch.destroy();
			routePlanSearch = null;
		}
		mMapView.onDestroy();
	}
}
