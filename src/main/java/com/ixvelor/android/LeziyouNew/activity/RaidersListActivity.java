/*
 * Menu screen for guide topics: each row gets a click handler, and tapping a row starts the
 * activity for that topic. Overview and traffic rows open the info activity on a fixed detail
 * address. Route and scenic rows open the common list activity on a list address. Lodging opens
 * the hotspot list with an "op" extra. Food, shopping, tips and culture rows open their grid
 * activities with no extras.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.wenzhou.R;

public class RaidersListActivity extends BaseActivity implements View.OnClickListener {

	public static final int UPDATA_LOCATION_MARK = 1;
	private static final String TAG = "RaidersListActivity";
	private RaidersListActivity context;
	private View btn_back;
	private View raiders_overview_relative;
	private View raiders_travel_relative;
	private View attraction_relative;
	private View hotel_relative;
	private View food_relative;
	private View traffic_relative;
	private View shop_relative;
	private View tieshi_relative;
	private View article_relative;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.raiders_list);
		Log.e(TAG, "onCreate");
		// Saved for the click handler, which builds intents and finishes through this reference.
		context = this;
		initData("Y");
		initView();
	}

	public void initData(String flag) {
	}

	/**
	 * The rows must be bound here before onClick can be reached, because this activity is the only
	 * listener attached to them.
	 */
	private void initView() {
		 tv_title = (TextView) findViewById(R.id.tv_title);
		 tv_title.setText("攻略");
		btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		raiders_overview_relative = (View) findViewById(R.id.raiders_overview_relative);
		raiders_travel_relative = (View) findViewById(R.id.raiders_travel_relative);
		attraction_relative = (View) findViewById(R.id.attraction_relative);
		hotel_relative = (View) findViewById(R.id.hotel_relative);
		food_relative = (View) findViewById(R.id.food_relative);
		traffic_relative = (View) findViewById(R.id.traffic_relative);
		shop_relative = (View) findViewById(R.id.shop_relative);
		tieshi_relative = (View) findViewById(R.id.tieshi_relative);
		article_relative = (View) findViewById(R.id.article_relative);
		raiders_overview_relative.setOnClickListener(this);
		raiders_travel_relative.setOnClickListener(this);
		attraction_relative.setOnClickListener(this);
		hotel_relative.setOnClickListener(this);
		food_relative.setOnClickListener(this);
		traffic_relative.setOnClickListener(this);
		shop_relative.setOnClickListener(this);
		tieshi_relative.setOnClickListener(this);
		article_relative.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Built on every click but used only by the route and scenic cases, which share the same
		// target; the other cases create their own intent or none.
		Intent intent = new Intent(context, RaidersCommonActivity.class);
		switch (view.getId()) {
		case R.id.btn_back:
			context.finish();
			break;
		// Opens a single fixed article (by id) rather than a list, with the title shown in the
		// info screen's header.
		case R.id.raiders_overview_relative: // 温州概况
			Intent intent1 = new Intent(context, RaidersCommonInfoActivity.class);
			intent1.putExtra("title", "温州概况");
			intent1.putExtra("url", "http://web.tourism.example/api/raiders/fs/detail.jspx?id=101470");
			startActivity(intent1);
			break;
		// The list screen reads the "title" and "url" extras; the url here filters by channel and
		// model ids.
		case R.id.raiders_travel_relative: // 推荐线路
			intent.putExtra("title", "推荐路线");
			intent.putExtra("url", "http://web.tourism.example/api/content/list.jspx?channelIds=169&modelIds=13");
			startActivity(intent);
			break;
		case R.id.attraction_relative: // 景点概况
			intent.putExtra("title", "景区概况");
			intent.putExtra("url", "http://web.tourism.example/api/raiders/scenic_rec.jspx");
			startActivity(intent);
			break;
		// The "op" value picks the lodging mode in the hotspot list.
		case R.id.hotel_relative: // 住宿推荐
			Intent intent3 = new Intent(context, HotspotListActivity.class);
			intent3.putExtra("op", "Zhusu");
			startActivity(intent3);
			break;
		// Grid screens take no extras and load their own data.
		case R.id.food_relative: //美食推荐
			Intent intent_food = new Intent(context, FoodGridActivity.class);
			context.startActivity(intent_food);
			break;
		case R.id.traffic_relative: //交通说明
			Intent intent4 = new Intent(context, RaidersCommonInfoActivity.class);
			intent4.putExtra("title", "交通说明");
			intent4.putExtra("url", "http://web.tourism.example/api/raiders/fs/detail.jspx?id=100370");
			startActivity(intent4);
			break;
		case R.id.shop_relative: //购物推荐
			Intent intent_shopping = new Intent(context, ShoppingGridActivity.class);
			context.startActivity(intent_shopping);
			break;
		// Opens the tips grid.
		case R.id.tieshi_relative:
			Intent intent_tieshi = new Intent(context, TieshiGridActivity.class);
			context.startActivity(intent_tieshi);
			break;
		case R.id.article_relative:
			Intent intent_renwen = new Intent(context, RenwenNewGridActivity.class);
			context.startActivity(intent_renwen);
			break;
		// Clicks from any other view do nothing.
		default:
			break;
		}
	}

}
