/*
 * Shows Raiders items in a grid split into three tabs for RenwenNewGridActivity. The tabs are
 * keyed by the type strings "1", "2" and "3". Each tab has its own list and pager, and
 * current_list, current_pager and current_type point at the selected one. At start the first page
 * of all three tabs is requested. Replies arrive through setFoodGridData, which replaces a tab's
 * data, and updateFoodGridData, which appends to it. Tapping or focusing a tab label switches tabs
 * and rebuilds the adapter on that tab's list. Pulling in either direction requests the current
 * tab's next page until the last one. Tapping an item opens its detail page.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixvelor.android.LeziyouNew.activity.RaidersCommonInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.RenwenNewGridActivity;
import com.ixvelor.android.LeziyouNew.adapter.RenwenNewGridAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.service.RaidersService;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.ixvelor.android.leziyou_res.domain.Raiders;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RenwenNewGridView extends FunctionView<RenwenNewGridActivity>
		implements PullToRefreshBase.OnRefreshListener2<GridView>, View.OnClickListener,
		View.OnFocusChangeListener, AdapterView.OnItemClickListener {

	/**
	 * These match the type strings that the methods below compare against literally.
	 */
	public static final String type_1 = "1";
	public static final String type_2 = "2";
	public static final String type_3 = "3";

	private List<Raiders> list_1 = new ArrayList<Raiders>();
	private List<Raiders> list_2 = new ArrayList<Raiders>();
	private List<Raiders> list_3 = new ArrayList<Raiders>();

	private TextView tv_food_1;
	private TextView tv_food_2;
	private TextView tv_food_3;

	private GridView gridview_food;

	public PullToRefreshGridView refreshView;

	private RenwenNewGridAdapter adapter;

	/**
	 * This is the same list object as the selected tab's list, so appending to that tab's list
	 * shows through the adapter.
	 */
	private List<Raiders> current_list;

	private Pager pager_1;
	private Pager pager_2;
	private Pager pager_3;
	private Pager current_pager;

	/**
	 * "-1" matches no tab, so the first tap on any tab always switches, and setFoodGridData
	 * selects nothing until a tab has been chosen.
	 */
	private String current_type = "-1";

	public RenwenNewGridView(RenwenNewGridActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.activity_renwen_new_grid, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
		initData();
		initListener();
	}

	@Override
	public void initView(View view) {
		setTitle("人文");
		refreshView = (PullToRefreshGridView) view
				.findViewById(R.id.refresh_grid_food);
		gridview_food = refreshView.getRefreshableView();
		tv_food_1 = (TextView) view.findViewById(R.id.tv_food_1);
		tv_food_2 = (TextView) view.findViewById(R.id.tv_food_2);
		tv_food_3 = (TextView) view.findViewById(R.id.tv_food_3);
		refreshView.setOnRefreshListener(this);
	}

	private void initData() {
		showProgressBar();
		// The three requests are independent and their replies can arrive in any order, because
		// each reply is matched to its tab by type.
		loadFoodList("1");
		loadFoodList("2");
		loadFoodList("3");
	}

	private void loadFoodList(String type) {
		RaidersService.getRenwenNewList(activity, activity,type);
	}

	/**
	 * The type is sent with the page number so the reply can be matched to the tab that asked for
	 * it.
	 */
	private void updateFoodList(String type,int pageNo) {
		RaidersService.updateRenwenNewList(activity, activity,type,pageNo);
	}

	private void initListener() {
		tv_food_1.setOnClickListener(this);
		tv_food_2.setOnClickListener(this);
		tv_food_3.setOnClickListener(this);
		tv_food_1.setOnFocusChangeListener(this);
		tv_food_2.setOnFocusChangeListener(this);
		tv_food_3.setOnFocusChangeListener(this);

		gridview_food.setOnItemClickListener(this);
	}

	/**
	 * Replaces that tab's list and pager with the first page. Any other type is ignored. If that
	 * tab is already current, it is selected again so the new page is shown.
	 */
	public void setFoodGridData(String type,Map<String, Object> map) {
		// type must not be null, since equals is called on it.
		if(type.equals("1")){
			list_1 = (List<Raiders>) map.get("list");
			pager_1 = (Pager) map.get("pager");
		}else if(type.equals("2")){
			list_2 = (List<Raiders>) map.get("list");
			pager_2 = (Pager) map.get("pager");
		}else if(type.equals("3")){
			list_3 = (List<Raiders>) map.get("list");
			pager_3 = (Pager) map.get("pager");
		}
		if (type.equals(current_type)) {
			this.changeFavoriteList(type);
			this.refreshListView();
		}
	}

	/**
	 * Appends a further page to the tab's list and points current_list and current_pager at that
	 * tab, without changing current_type.
	 */
	public void updateFoodGridData(String type,Map<String, Object> map) {
		if(type.equals("1")){
			list_1.addAll((List<Raiders>) map.get("list"));
			pager_1 = (Pager) map.get("pager");
			current_list = list_1;
			current_pager = pager_1;
		}else if(type.equals("2")){
			list_2.addAll((List<Raiders>) map.get("list"));
			pager_2 = (Pager) map.get("pager");
			current_list = list_2;
			current_pager = pager_2;
		}else if(type.equals("3")){
			list_3.addAll((List<Raiders>) map.get("list"));
			pager_3 = (Pager) map.get("pager");
			current_list = list_3;
			current_pager = pager_3;
		}
		// The adapter is only created in refreshListView, so this expects a tab to have been
		// selected before a further page arrives.
		adapter.notifyDataSetChanged();

	}

	@Override
	public <T> void showData(T... t) throws Exception {
		// Tapping the focused tab label reselects it. If that tab is already current, onClick does
		// nothing.
		View view_focus = this.activity.getCurrentFocus();
		if (view_focus instanceof TextView) {
			view_focus.performClick();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_food_1:
			// The guard skips rebuilding the adapter when the current tab is tapped again.
			if (!current_type.equals("1")) {
				this.changeFavoriteList("1");
				this.refreshListView();
			}
			break;
		case R.id.tv_food_2:
			if (!current_type.equals("2")) {
				this.changeFavoriteList("2");
				this.refreshListView();
			}
			break;
		case R.id.tv_food_3:
			if (!current_type.equals("3")) {
				this.changeFavoriteList("3");
				this.refreshListView();
			}
			break;

		default:
			break;
		}
	}


	/**
	 * Takes the tab's pager as it is now; a later setFoodGridData for this tab selects it again.
	 */
	private void changeFavoriteList(String type){
		if(type.equals("1")){
			current_list = list_1;
			current_pager = pager_1;
			current_type = "1";
		}else if(type.equals("2")){
			current_list = list_2;
			current_pager = pager_2;
			current_type = "2";
		}else if(type.equals("3")){
			current_list = list_3;
			current_pager = pager_3;
			current_type = "3";
		}
	}

	/**
	 * A fresh adapter is built on every tab switch. A tab with no data yet gets an empty list,
	 * which is not stored back into list_1, list_2 or list_3.
	 */
	private void refreshListView() {
		if (current_list == null) {
			current_list = new ArrayList<Raiders>();
		}
		adapter = new RenwenNewGridAdapter(activity, current_list,
				gridview_food);
		this.gridview_food.setAdapter(adapter);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// A tab label that gains focus is selected just as if it were tapped.
		if (hasFocus) {

			v.performClick();
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> parent) {
		if (current_pager == null) {
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					refreshView.onRefreshComplete();
				}
			}.sendEmptyMessageDelayed(0, 0);
		}else{
			// With current_pager at pageNo 1 of 4, this requests page 2 for current_type.
			if (current_pager.getPageNo().intValue() >= current_pager.getTotalPage().intValue()) {
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						refreshView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 0);
			}else {
				int i = current_pager.getPageNo().intValue();
				updateFoodList(current_type,i+1);
			}
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> parent) {
		// Pulling up behaves the same as pulling down and uses the current tab's pager.
		if (current_pager == null) {
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					refreshView.onRefreshComplete();
				}
			}.sendEmptyMessageDelayed(0, 0);
		}else{
			if (current_pager.getPageNo().intValue() >= current_pager.getTotalPage().intValue()) {
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						refreshView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 0);
			}else {
				int i = current_pager.getPageNo().intValue();
				updateFoodList(current_type,i+1);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long arg3) {
		Adapter mAdapter = adapterView.getAdapter();
		  Raiders raiders = (Raiders) mAdapter.getItem(position);
			  Intent intent = new Intent(activity,RaidersCommonInfoActivity.class);
			  String baseUrl = "http://api.example/api/raiders/fs/detail.jspx?";
			  // With item id 42 the URL ends in "detail.jspx?id=42", and the item and its title go
			  // along as extras.
			  intent.putExtra("url",baseUrl+"id="+raiders.getId());
			  intent.putExtra("raiders", raiders);
			  intent.putExtra("title", raiders.getTitle());
			  activity.startActivity(intent);
	}

}
