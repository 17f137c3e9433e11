/*
 * Shows flight search results by loading a mobile flight-list web page into a WebView. The query
 * is built from the "start", "end" and "date" intent extras. intiView must run before initData,
 * because initData writes to tv_title and loads mPlane, and both are set in intiView. The header
 * shows "start --> end", and the back button closes the screen.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.adapter.PlaneSearchAdapter;
import com.ixvelor.android.LeziyouNew.domain.PlaneSearch;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class PlaneListActivity extends BaseActivity implements OnClickListener {

	private static final String TAG = "PlaneListActivity";
	private WebView mPlane;
	private ProgressBar progress_include;
	private Button backBtn;
	private TextView titleText;
	private TextView tv_title;
	private ListView mListview;
	private PlaneSearchAdapter adapter;
	private List<PlaneSearch> flist;
	private Activity context;
	private View bar;
	/**
	 * The base already ends in "?", and each parameter below is added with a leading "&", so the
	 * request reads "...flightlist?&startCity=...".
	 */
	private String URL="http://touch.qunar.com/h5/flight/flightlist?";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.plane_list_activity);
		Log.e(TAG, "start");
		context = this;
		intiView();
		initData();
	}

	private void initData() {
		Intent intent = getIntent();
		String startCityStr = intent.getStringExtra("start");
		String endCityStr = intent.getStringExtra("end");
		String dateStr = intent.getStringExtra("date");
		// Missing extras show as "null", for example a missing end city gives "A --> null".
		tv_title.setText(startCityStr + " --> " + endCityStr);
		// With start A, end B and date D this builds URL +
		// "&startCity=A&destCity=B&startDate=D&backDate=&flightType=oneWay"; values are not
		// URL-encoded, so spaces or "&" in them change the query.
		String str = 
				URL
				+ "&startCity=" + startCityStr
				+ "&destCity=" + endCityStr
				+ "&startDate=" + dateStr
				+ "&backDate=&flightType=oneWay";
		mPlane.loadUrl(str);
	}

	private void intiView() {
		mPlane = (WebView) findViewById(R.id.plane_view);
		// A plain WebViewClient keeps links and redirects inside this WebView instead of handing
		// them to an external browser.
		mPlane.setWebViewClient(new WebViewClient());
		mPlane.getSettings().setJavaScriptEnabled(true);  
		mPlane.getSettings().setSaveFormData(false);  
		mPlane.getSettings().setSavePassword(false);  
		mPlane.getSettings().setSupportZoom(false);  
		mPlane.setVerticalScrollBarEnabled(false); 
		// This later call wins over the setSupportZoom(false) above, so zoom ends up supported.
		mPlane.getSettings().setSupportZoom(true);      
		// Wide viewport together with overview mode below makes the page load zoomed out to fit
		// the screen width.
		mPlane.getSettings().setUseWideViewPort(true);  
		mPlane.getSettings().setAllowFileAccess(false);  
		mPlane.getSettings().setLightTouchEnabled(false);  
		// DOM storage and database support are turned on for the page's scripts, which need
		// JavaScript enabled above.
		mPlane.getSettings().setDomStorageEnabled(true);
		mPlane.getSettings().setDatabaseEnabled(true);  
		mPlane.getSettings().setLoadWithOverviewMode(true);
		
		tv_title = (TextView) findViewById(R.id.tv_title);
		progress_include = (ProgressBar) findViewById(R.id.ProgressBar_bar);
		backBtn = (Button) findViewById(R.id.btn_back);
		backBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; clicks from any other view are ignored.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}

	}

	public void onException(Exception e) {

	}

	public void onError(Exception e) {

	}

	public void onCancel() {

	}

}
