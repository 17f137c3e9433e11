/*
 * Shows the tools menu: a titled screen with a back button and tiles for weather, flights,
 * transit, coach, train, yellow pages, a hotline number, Weixin and Weibo. initView finds each
 * view and registers this activity as its click listener. A single onClick then dispatches on the
 * view id: back finishes the screen, the number tile opens the dialer, and every other tile starts
 * its own activity with an explicit intent.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.wenzhou.R;

public class ToolActivity extends BaseActivity implements View.OnClickListener{
	
	private static final String TAG = "ToolActivity";
	//当前界面 title
	private TextView tv_title;
	//返回按钮
	private View btn_back;
	//天气
	private RelativeLayout weatherLayout;
	//航班
	private RelativeLayout planeLayout;
	//公交
	private RelativeLayout transitLayout;
	//汽车
	private RelativeLayout carLayout;
	//火车
	private RelativeLayout trainLayout;
	//号码
	private RelativeLayout numberLayout;
	//黄页
	private RelativeLayout pageLayout;
	//微信
	private RelativeLayout weixinLayout;
	//微博
	private RelativeLayout weibo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tool_layout);
		Log.e(TAG, "start");
		initView();
	}
	
	
	/**
	 * A new tile needs both a lookup and a setOnClickListener call here, plus a matching case in
	 * onClick. Without both, taps on it are ignored.
	 */
	private void initView(){
		//返回按钮
		btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		//设置当前界面title
		tv_title = (TextView) findViewById(R.id.tv_title);
		// The title text comes from the string resource rather than from the layout.
		tv_title.setText(getString(R.string.tool_index));
		//天气
		weatherLayout = (RelativeLayout) findViewById(R.id.weather_layout);
		weatherLayout.setOnClickListener(this);
		
		planeLayout = (RelativeLayout) findViewById(R.id.plane_layout);
		planeLayout.setOnClickListener(this);
		
		transitLayout = (RelativeLayout) findViewById(R.id.transit_layout);
		transitLayout.setOnClickListener(this);
		
		trainLayout = (RelativeLayout) findViewById(R.id.train_layout);
		trainLayout.setOnClickListener(this);
		
		pageLayout = (RelativeLayout) findViewById(R.id.page_layout);
		pageLayout.setOnClickListener(this);
		
		numberLayout = (RelativeLayout) findViewById(R.id.number_layout);
		numberLayout.setOnClickListener(this);
		weixinLayout = (RelativeLayout) findViewById(R.id.weixin_layout);
		weixinLayout.setOnClickListener(this);
		//汽车
		carLayout = (RelativeLayout) findViewById(R.id.car_layout);
		carLayout.setOnClickListener(this);
		weibo = (RelativeLayout) findViewById(R.id.weibo_layout);
		weibo.setOnClickListener(this);
	}
	
	/**
	 * Switching on R.id values compiles only because those ids are compile-time constants in this
	 * module. Any id without a case falls to default and does nothing.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = null;
		int id = v.getId();
		switch (id) {
		case R.id.btn_back://返回上一界面
			this.finish();
			break;
		case R.id.weather_layout://天气预报
			intent = new Intent(this,WeatherActivity.class);
			startActivity(intent);
			break;
		case R.id.plane_layout://航班
			intent = new Intent(this,PlaneSearchActivity.class);
			startActivity(intent);
			break;
		case R.id.transit_layout://公交
			intent = new Intent(this,TransitActivity.class);
			startActivity(intent);
			break;
		case R.id.car_layout://汽车
			intent = new Intent(this,CarActivity.class);
			startActivity(intent);
			break;
		case R.id.train_layout:// 火车
			intent = new Intent(this,TrainMainActivity.class);
			startActivity(intent);
			break;
		case R.id.page_layout:// 黄页
			intent = new Intent(this,YellowPagesActivity.class);
			startActivity(intent);
			break;
		case R.id.number_layout:// 电话号码
			// ACTION_DIAL only fills the dialer with the number and does not place the call, so no
			// call permission is needed.
			Uri uri = Uri.parse("tel:12301");
			intent = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(intent);
			break;
		case R.id.weixin_layout:// 微信
			intent = new Intent(this,WeixinActivity.class);
			startActivity(intent);
			break;
		case R.id.weibo_layout:// 微博
			intent = new Intent(this,WeiboActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
