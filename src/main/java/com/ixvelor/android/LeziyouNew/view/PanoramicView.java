/*
 * Shows one web page inside a WebView for PanoramicListActivity. The constructor inflates the
 * layout and sets it as content. initView configures the WebView before initData sets the title
 * and loads the URL, so the settings are in place for the first load.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixvelor.android.LeziyouNew.activity.PanoramicListActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.wenzhou.R;

public class PanoramicView extends FunctionView<PanoramicListActivity> {

	private static final long serialVersionUID = 1L;

	public PanoramicView(PanoramicListActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.activity_panoramic, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
		initData();
		initListener();
	}

	private WebView webView;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void initView(View view) {
		webView = (WebView) view.findViewById(R.id.webView);
		webView.setHorizontalScrollBarEnabled(false);// 水平不显示小方块
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// JavaScript is turned on, and the next settings also let scripts open windows without a
		// user gesture.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// SINGLE_COLUMN asks the WebView to fit the content into the screen width.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setVerticalScrollBarEnabled(true);
	}

	private void initData() {
		setTitle("720全景");
		webView.loadUrl("http://panorama.example");
	}

	/**
	 * There are no listeners to register yet; the call is kept in the constructor's setup order.
	 */
	private void initListener() {

	}

	@Override
	public <T> void showData(T... t) throws Exception {

	}

}
