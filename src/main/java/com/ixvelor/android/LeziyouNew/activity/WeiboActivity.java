/*
 * Opens a fixed social-media page in an embedded WebView with JavaScript, DOM storage and database
 * support on and file access off.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvelor.android.wenzhou.R;

public class WeiboActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wei_bo_layout);
		WebView mWV = (WebView)findViewById(R.id.wv_weibo);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing the
		// URLs to another app.
		mWV.setWebViewClient(new WebViewClient());
		mWV.getSettings().setJavaScriptEnabled(true);
		mWV.getSettings().setSaveFormData(false);
		// Zoom support is switched off here and on again a few lines below; the later setting is
		// the one that applies.
		mWV.getSettings().setSupportZoom(false);
		mWV.setVerticalScrollBarEnabled(false);
		//开启WebView的缩放功能
		mWV.getSettings().setSupportZoom(true);
		//默认缩放模式是屏幕宽,设置为true,则支持页面的双击放大和缩小
		mWV.getSettings().setUseWideViewPort(true);
		//关闭WebView文件访问功能
		mWV.getSettings().setAllowFileAccess(false);
		//打开WebView的DOM Storage功能，开启HTML5 LocalStorage功能
		mWV.getSettings().setDomStorageEnabled(true);
		//打开WebView的Database功能，开启数据库访问功能
		mWV.getSettings().setDatabaseEnabled(true);
		//打开WebView的加载自适应屏幕的功能，让html的浏览和简单表格加载的更好
		//如果不对<meta>标签处理，网页变形
		mWV.getSettings().setLoadWithOverviewMode(true);
		mWV.loadUrl("http://weibo.com/exampleaccount");
	}

}
