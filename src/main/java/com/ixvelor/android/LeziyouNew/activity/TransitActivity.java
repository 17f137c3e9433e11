/*
 * Shows a web search page inside a WebView under a title bar with a back button. onCreate sets the
 * layout, reads the city name from shared preferences and calls intiView. intiView wires the title
 * bar, configures and loads the WebView, and finds the result layer. onClick checks backType: at
 * the main page back finishes with result code 300, otherwise it returns from the result layer to
 * the main layout. Two string helpers check and trim query text.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvelor.android.LeziyouNew.domain.BusLineNew;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class TransitActivity extends Activity implements View.OnClickListener {

	private String url;
	private WebView mTransit;
	/** 原始界面 */
	private RelativeLayout mainLayout;
	private ListView mListview;

	private LinearLayout resultLayout;

	private String city;
	/**
	 * backType value meaning the main page is showing, so back leaves the screen.
	 */
	private static final int NOT_SHOW_RESULT = 0;
	private Button backBtn;// 返回键
	private TextView titleText;// 标题栏
	private TextView foundTypeText;// 显示查询主题
	private TextView lineText;// 若更换搜索分类条件，显示分类名，否则不显示

	private int foundType = 0;// 查询分类

	private int backType = 0;// =0时为初次进入搜索页，=1为在结果显示页，=2为在输入框
	private int itemType = 0;// 点击项类型
	private ProgressBar bar;
	private List<BusLineNew> list;

	private String URL = "http://wenzhou.8684.cn/so.php?k=p";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.transit_activity);
		city = ShareValue.getSharePreferenceInstance(this).getShareValue("cityName");
		intiView();
	}
	

	private void intiView() {
		// Both views are looked up inside the included title bar with id transit_id, so the shared
		// ids tv_title and btn_back resolve to this screen's header.
		titleText = (TextView) findViewById(R.id.transit_id).findViewById(
				R.id.tv_title);
		backBtn = (Button) findViewById(R.id.transit_id).findViewById(
				R.id.btn_back);
		titleText.setText(R.string.transit_title);
		backBtn.setOnClickListener(this);

		// 原始显示界面
		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		mTransit = (WebView) findViewById(R.id.transit_view);
		// 让网页在webview中显示，而不是在手机自带浏览器中展示
		mTransit.setWebViewClient(new WebViewClient());

		// JavaScript and DOM storage are enabled for the page to run; saved form data, saved
		// passwords and file access are turned off.
		mTransit.getSettings().setJavaScriptEnabled(true);
		mTransit.getSettings().setSaveFormData(false);
		mTransit.getSettings().setSavePassword(false);
		mTransit.getSettings().setSupportZoom(false);
		// 设置滚动条不可用
		mTransit.setVerticalScrollBarEnabled(false);
		mTransit.getSettings().setSupportZoom(true); 
		mTransit.getSettings().setUseWideViewPort(true); 
		mTransit.getSettings().setAllowFileAccess(false); 
		mTransit.getSettings().setLightTouchEnabled(false); 
		mTransit.getSettings().setDomStorageEnabled(true); 
		mTransit.getSettings().setDatabaseEnabled(true); 
		// Together with the wide viewport, this fits the page's width to the screen when it first
		// loads.
		mTransit.getSettings().setLoadWithOverviewMode(true);
		// 加载网页
		mTransit.loadUrl("http://wenzhou.8684.cn/so.php");

		// 搜索结果层
		resultLayout = (LinearLayout) findViewById(R.id.found_result_layout);

	}

	@Override
	public void onClick(View btn) {
		switch (btn.getId()) {
		case R.id.btn_back:
			// At the main page back leaves with result code 300 for the calling activity; in any
			// other state it shows the main layout again, hides the results and resets itemType,
			// staying on this screen.
			if (backType == NOT_SHOW_RESULT) {
				setResult(300);
				finish();
				break;
			}

			else {
				backType = NOT_SHOW_RESULT;
				mainLayout.setVisibility(View.VISIBLE);
				resultLayout.setVisibility(View.GONE);
				itemType = 0;
			}
			break;

		default:
			break;
		}
	}


	/**
	 * Shows msg as a short toast.
	 */
	protected void ToastMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 字符串中出现非数字字符时去掉首字符
	 */
	private String strDelEnglish(String filter) {
		// Example: "K123" contains 'K', so the first character is dropped and "123" is returned;
		// "12a" gives "2a" because the first character, not the non-digit, is removed; "123" and
		// "" come back unchanged. At most one character is removed per call.
		for (int i = 0; i < filter.length(); i++) {
			if ((filter.charAt(i) < 48) || (filter.charAt(i) > 57)) {
				filter = filter.substring(1);
				break;
			}
		}
		return filter;
	}

	/**
	 * 查询字符只能包含数字和英文字母
	 */
	private boolean isLeagal(String str) {
		// Only ASCII digits and letters pass: "G12" returns true, "G-12" returns false at the '-',
		// and an empty string returns true since the loop never runs.
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) >= '0' && str.charAt(i) <= '9'
					|| str.charAt(i) >= 'a' && str.charAt(i) <= 'z'
					|| str.charAt(i) >= 'A' && str.charAt(i) <= 'Z') {
				continue;
			} else {
				return false;
			}
		}
		return true;
	}
}
