/*
 * Opens the "orderUrl" extra in a full-screen WebView with JavaScript, DOM storage and database
 * storage enabled. The wide viewport and overview mode fit the page to the screen width.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvelor.android.wenzhou.R;

public class ReservationHotelActivity extends Activity {
	private WebView hotel;
	private String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reservation_hotel_layout);
		hotel = (WebView)findViewById(R.id.hotel_web_view);
		url = getIntent().getStringExtra("orderUrl");
		
		// With a WebViewClient set, links load inside this view instead of being handed to an
		// external browser.
		hotel.setWebViewClient(new WebViewClient());
		hotel.getSettings().setJavaScriptEnabled(true);
		hotel.getSettings().setSaveFormData(false);
		hotel.getSettings().setSavePassword(false);
		// Overridden a few lines later by setSupportZoom(true); the later call is the one in
		// effect.
		hotel.getSettings().setSupportZoom(false);
		hotel.setVerticalScrollBarEnabled(false);

		WebSettings settings = hotel.getSettings();
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setAllowFileAccess(false);
		settings.setLightTouchEnabled(false);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setLoadWithOverviewMode(true); //适应屏幕

		hotel.loadUrl(url);
	}

}
