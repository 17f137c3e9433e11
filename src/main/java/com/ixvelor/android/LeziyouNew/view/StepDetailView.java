/*
 * Shows a numbered list of route steps between two points and lets the user plan the route again
 * by driving or by transit. The constructor creates the route search and registers the inner
 * listener, reads the title, and then initData takes the endpoints, the first step list and the
 * starting mode from the Intent. A swap button exchanges the two place labels and coordinates, and
 * the drive and bus radio buttons start a search with the current coordinates. The listener's
 * callbacks rebuild stepDetails in place from the first route line returned and refresh the
 * adapter, or clear the list and show a toast when the search fails.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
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
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.ixvelor.android.LeziyouNew.activity.StepDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.StepDetailAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class StepDetailView extends FunctionView<StepDetailActivity> implements View.OnClickListener {

	
	TextView startPlaceTv;
	TextView endPlaceTv;
	ImageButton exchangeImgbt;
	RadioButton radioDrive;
	RadioButton radioBus;

	/**
	 * Created and given its result listener in the constructor, so it is ready before any radio
	 * click.
	 */
	private RoutePlanSearch mSearch = null;
	private ListView listView;
	
	private String title;
	/**
	 * initData replaces this with the list from the Intent; the route callbacks then clear and
	 * refill that same list object the adapter was built with.
	 */
	private List<String> stepDetails = new ArrayList<String>();
	private StepDetailAdapter adapter;
	
	/**
	 * Current search endpoints; exchangePlace swaps them, so the next search runs the other way.
	 */
	private LatLng startLL;
	private LatLng endLL;
	
	/**
	 * Sum of step distances for the latest route; needTime is derived from it.
	 */
	private double distance;
	private long needTime;

	public StepDetailView(StepDetailActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.step_detail,null);
		activity.setContentView(view);
		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(new MyOnGetRoutePlanResultListener());
		initCommenView();
		// Read before initData, which splits it and checks it for the bus keyword; without a
		// "title" extra that step throws.
		title = activity.getIntent().getStringExtra("title");
		initView(view);
		initData();
	}

	@Override
	public void initView(View v) {
		setTitle("导航");
		listView = (ListView)v.findViewById(R.id.listView);
		radioDrive = (RadioButton)v.findViewById(R.id.radio_drive);
		radioBus = (RadioButton)v.findViewById(R.id.radio_bus);
		startPlaceTv = (TextView)v.findViewById(R.id.start_place_tv);
		endPlaceTv = (TextView)v.findViewById(R.id.end_place_tv);
		exchangeImgbt = (ImageButton)v.findViewById(R.id.value_exchange_imgbt);
		
		exchangeImgbt.setOnClickListener(this);
		radioDrive.setOnClickListener(this);
		radioBus.setOnClickListener(this);
	}

	private void initData() {
		//获取起点和终点的位置坐标
		double [] stude = activity.getIntent().getDoubleArrayExtra("startLL");
		double [] etude = activity.getIntent().getDoubleArrayExtra("endLL");
		startLL = new LatLng(stude[0], stude[1]);
		endLL = new LatLng(etude[0], etude[1]);
		
		// The text before the first "--" becomes the end label, so a title "X--Y" shows "X".
		String [] info = title.split("--");
		// A title containing "公交" starts in bus mode; any other title starts in driving mode.
		if(title.contains("公交")){
			radioBus.setActivated(true);
		}else{
			radioDrive.setActivated(true);
		}
		
		startPlaceTv.setText("当前位置");
		endPlaceTv.setText(info[0]);
		@SuppressWarnings("unchecked")
		List<String> list = (List<String>) activity.getIntent().getSerializableExtra("step_list");
		stepDetails = list;
		adapter = new StepDetailAdapter(activity, stepDetails, listView);
		listView.setAdapter(adapter);
	}

	@Override
	public <T> void showData(T... t) throws Exception {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.value_exchange_imgbt:
			exchangePlace();
			break;
		case R.id.radio_drive:
			// Drives from startLL to endLL; the result arrives in onGetDrivingRouteResult.
			mSearch.drivingSearch(new DrivingRoutePlanOption().from(PlanNode.withLocation(startLL)).to(PlanNode.withLocation(endLL)));
			break;
		case R.id.radio_bus:
			// The transit search is limited to one fixed city name; the result arrives in
			// onGetTransitRouteResult.
			mSearch.transitSearch(new TransitRoutePlanOption().city("温州").from(PlanNode.withLocation(startLL)).to(PlanNode.withLocation(endLL)));
			break;
		default:
			break;
		}
	}
	
	/**
	 * 路线规划地点位置交换
	 */
	private void exchangePlace(){
		// Only the labels and coordinates swap; the steps on screen stay until a mode button
		// starts a search in the reversed direction.
		String endPlace = endPlaceTv.getText().toString();
		String startPlace = startPlaceTv.getText().toString();
		endPlaceTv.setText(startPlace);
		startPlaceTv.setText(endPlace);
		
		LatLng tmp = startLL;
		startLL = endLL;
		endLL = tmp;
	}
	
	/**
	 * Receives the results of searches started in onClick; only driving and transit searches are
	 * issued there, so the walking callback does nothing.
	 */
	private class MyOnGetRoutePlanResultListener implements OnGetRoutePlanResultListener {
		@Override
		public void onGetWalkingRouteResult(WalkingRouteResult result) {
		}
		
		private void getDrivingLineDetail(DrivingRouteResult result) {
			Log.i("输出", "getDrivingLineDetail");
			// 获取驾车路线详情
			stepDetails.clear();
			if(stepDetails.size() != 0)
				stepDetails.clear();
			if(distance != 0)
				distance = 0.0;
			if(needTime != 0)
				needTime = 0;
			// Only the first route line is read and any alternatives are ignored; a result with no
			// lines would fail here.
			List<DrivingRouteLine.DrivingStep> steps = ((DrivingRouteLine)result.getRouteLines().get(0)).getAllStep();//取第一条可选路线
			// distance sums the step distances and needTime is distance/550 truncated: steps of
			// 1000 and 1750 give 2750 and needTime 5.
			int cur_distance = 0;
			for(int i=0; i<steps.size(); i++){
				String instructions = steps.get(i).getInstructions();
				String direct = steps.get(i).getDirection();
				cur_distance = steps.get(i).getDistance();
				distance += cur_distance;
				String entraceInstruction = steps.get(i).getEntraceInstructions();
				String entranceTitle = steps.get(i).getEntrace().getTitle();
				// Steps are numbered from 1, so the third step becomes "3." followed by its
				// instruction.
				stepDetails.add((i+1)+"."+instructions);
			}
			//按距离估算所需时间
			needTime = (long)(distance/550.0);
			// The adapter is notified once, after the whole list has been rebuilt.
			adapter.notifyDataSetChanged();
		}
		
		private void getTransitLineDetail(TransitRouteResult result){
			Log.i("输出", "getTransitLineDetail");
			stepDetails.clear();
			if(stepDetails.size() != 0)
				stepDetails.clear();
			if(distance != 0)
				distance = 0.0;
			if(needTime != 0)
				needTime = 0;
			// Like the driving case, this reads the first transit route line, numbers its steps
			// and sums their distances.
			List<TransitRouteLine.TransitStep> steps = ((TransitRouteLine)result.getRouteLines().get(0)).getAllStep();
			int cur_distance = 0;
			for(int i=0; i<steps.size(); i++){
				String instructions = steps.get(i).getInstructions();
				cur_distance = steps.get(i).getDistance();
				distance += cur_distance;
				String entranceTitle = steps.get(i).getEntrace().getTitle();
				stepDetails.add((i+1)+"."+instructions);
			}
			needTime = (long)(distance/550.0);
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onGetTransitRouteResult(TransitRouteResult result) {
			// A null result or any error code empties the list, refreshes the adapter and shows a
			// toast.
			if ((result == null) || (result.error != SearchResult.ERRORNO.NO_ERROR)) {
				stepDetails.clear();
				adapter.notifyDataSetChanged();
				Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			}else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

			} else if (result.error == SearchResult.ERRORNO.NO_ERROR){ 
				// Activation follows the mode that actually produced a route, not the button that
				// was pressed last.
				radioBus.setActivated(true);
				radioDrive.setActivated(false);
				getTransitLineDetail(result);
			}
		}

		@Override
		public void onGetDrivingRouteResult(DrivingRouteResult result) {
			if ((result == null) || (result.error != SearchResult.ERRORNO.NO_ERROR)) {
				stepDetails.clear();
				adapter.notifyDataSetChanged();
				Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			} else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

			} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				// Marks driving as the active mode before the steps are rebuilt from this result.
				radioDrive.setActivated(true);
				radioBus.setActivated(false);
				getDrivingLineDetail(result);
			}
		}
	}
}
