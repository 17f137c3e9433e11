/*
 * Shows one news article. It reads the article id from the launching Intent, asks ZiXunService for
 * the detail, and fills the title, date and a WebView body when the "getNews" result arrives. A
 * cached result only fills title and date. The network result also renders the body or, when there
 * is none, hands the article's link to another app and closes. Errors and cancellation are
 * ignored.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.domain.ZiXunItemNews;
import com.ixvelor.android.LeziyouNew.service.ZiXunService;
import com.ixvelor.android.wenzhou.R;

/**
 * 
 * 类的作用:资讯详情
 * 
 * 
 */
@SuppressLint("NewApi")
public class ZiXunDetailActivity extends BaseActivity implements TeemaxListener {
	private static final String TAG = "ZiXunDetailActivity";
	private Button btn_back;
	private TextView tv_title, tv_date, title_bar;
	private WebView webView;
	private String getdata;
	private Intent intent;
	private ZiXunItemNews itemNews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zixun_detai);
		Log.e(TAG, "start");
		initView();
		initData();
	}

	private void initView() {
		title_bar = (TextView) findViewById(R.id.tv_title);
		title_bar.setText("旅游资讯");
		tv_title = (TextView) findViewById(R.id.tv_news_title);
		tv_date = (TextView) findViewById(R.id.tv_time);
		webView = (WebView) findViewById(R.id.wv_title_detail);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// With JavaScript on and the SINGLE_COLUMN layout, the HTML is fitted to the screen width,
		// matching the disabled horizontal scrollbar.
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
	}

	private void initData() {
		intent = getIntent();
		getdata = intent.getStringExtra("id");
		// A missing id only raises a toast; the request below is still sent with a null id.
		if (getdata == null) {
			ToastMsg("empty");
		}

		ZiXunService.getNewsDetail(getdata, this);
	}

	@Override
	public void onDbComplete(String method, Object values) {
		if (method.equals("getNews")) {
			itemNews = (ZiXunItemNews) values;
			// A null title shows a placeholder. The date keeps its label prefix even when the
			// release date is null, in which case string concatenation appends the text null.
			if (itemNews.getTitle() == null) {
				tv_title.setText("数据暂时缺失");
			} else {
				tv_title.setText(itemNews.getTitle());
			}

			tv_date.setText("时间： " + itemNews.getReleaseDate());
		}
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		if (method.equals("getNews")) {

			// Title and date are handled as in the cached path; the body follows.
			itemNews = (ZiXunItemNews) values;
			if (itemNews.getTitle() == null) {
				tv_title.setText("数据暂时缺失");
			} else {
				tv_title.setText(itemNews.getTitle());
			}
			tv_date.setText("时间： " + itemNews.getReleaseDate());
			String txt = itemNews.getTxt();
			// With no body text a link, if any, is handed on to be opened, and the screen closes.
			if ("".equals(txt) || txt == null) {
				if (!TextUtils.isEmpty(itemNews.getLink()))
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemNews.getLink())));
				finish();
			} else {
				// Only the exact form "<br />" is removed: "a<br />b" becomes "ab", while "<br>"
				// or "<br/>" stay.
				txt = txt.replaceAll("<br />", "");
				// The base URL lets relative links and images in the HTML resolve; the empty last
				// argument is the history URL.
				webView.loadDataWithBaseURL("http://news.example", txt, "text/html",
						"utf-8", "");
			}

		}
	}

	@Override
	public void onException(Exception ex) {

	}

	@Override
	public void onError(Exception error) {

	}

	@Override
	public void onCancel() {

	}

}
