/*
 * Provides train lookup with two modes chosen by tab. In station mode (foundType 0) the user
 * enters a start and an end station; in train-number mode (foundType 1) the user enters a train
 * number. Search builds a query URL from the typed text, loads it into an embedded WebView and
 * shows the result layout. backType records whether results are showing. The back button uses it
 * either to return to the form or to finish with result code 300.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.adapter.CheChiAdapter;
import com.ixvelor.android.LeziyouNew.domain.CheZhan;
import com.ixvelor.android.LeziyouNew.domain.Station;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;

/**
 * 火车票入口
 */
public class TrainMainActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "TrainMainActivity";

	private TextView titleText,inputMsgShow;
	private Button backBtn,searchBtn;
	
	//内容选项卡中的 站站查和车次查
	private TextView trainStationText,trainLineText;
	private RelativeLayout mainLayout;
	
	//选择 车站查 还是 车次查 ，0代表车站查，1代表车次查询
	private int foundType = 0,backType=0;
	//输入文本1 和输入文本2
	private EditText inputMsgEdit1,inputMsgEdit2;
	
	private ListView mListview;
	private CheChiAdapter adapter;
	private LinearLayout resultLayout;
	private View bar;
	private String url;
	private WebView train_web;
	private TextView trainFoudType;
	private TextView line4;
	
	/**
	 * Base for station-mode searches; the typed station names are appended to it as they were
	 * typed.
	 */
	String URL = "http://train.qunar.com/stationToStation.htm?";
	ArrayList<Station> stations = new ArrayList<Station>();
	ArrayList<CheZhan> chezhans = new ArrayList<CheZhan>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.train_activity);
		Log.e(TAG, "start");
		intiView();
		
	}
	
	//初始化
	private void intiView(){
		//设置标题
		titleText = (TextView) findViewById(R.id.tv_title);
		backBtn = (Button) findViewById(R.id.btn_back);
		titleText.setText(getResources().getString(R.string.train_found));
		backBtn.setOnClickListener(this);
		
		//选项卡按钮
		trainStationText = (TextView) findViewById(R.id.train_station_found);
		trainLineText = (TextView) findViewById(R.id.train_line_found);
		trainStationText.setOnClickListener(this);
		trainLineText.setOnClickListener(this);
		
		//输入框
		inputMsgShow = (TextView) findViewById(R.id.train_msg_show);
		inputMsgEdit1 = (EditText) findViewById(R.id.input_message);
		inputMsgEdit2 = (EditText) findViewById(R.id.input_message_2);
		
		searchBtn = (Button) findViewById(R.id.serch_btn);
		searchBtn.setOnClickListener(this);
		bar = findViewById(R.id.progress_include);
		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		resultLayout = (LinearLayout) findViewById(R.id.found_result_layout);
		
		train_web = (WebView) findViewById(R.id.train_web);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to a browser.
		train_web.setWebViewClient(new WebViewClient());
		train_web.getSettings().setJavaScriptEnabled(true);
		train_web.getSettings().setSaveFormData(false);
		train_web.getSettings().setSavePassword(false);
		train_web.getSettings().setSupportZoom(false);
		//隐藏 webview 下拉滚动条
		train_web.setVerticalScrollBarEnabled(false);
		// This later call overrides the setSupportZoom(false) above, so zoom support ends up
		// enabled.
		train_web.getSettings().setSupportZoom(true);
		train_web.getSettings().setUseWideViewPort(true);
		train_web.getSettings().setAllowFileAccess(false);		
		train_web.getSettings().setLightTouchEnabled(false);
		train_web.getSettings().setDomStorageEnabled(true);
		train_web.getSettings().setDatabaseEnabled(true);
		// Together with the wide viewport, overview mode scales loaded pages to fit the view's
		// width.
		train_web.getSettings().setLoadWithOverviewMode(true);
		// The screen always starts in station mode.
		foundType = 0;
		
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.btn_back:
			// From the form, the result code 300 is set before finishing so the caller receives
			// it. From the results, both inputs are cleared and the form is shown again without
			// leaving.
			if(backType==0){
			    setResult(300);
				finish();
			}else{
				backType = 0;
				mainLayout.setVisibility(View.VISIBLE);
				resultLayout.setVisibility(View.GONE);
				inputMsgEdit1.setText("");
				inputMsgEdit2.setText("");
			}
			break;
		case R.id.train_station_found:   //车站查
			
			// Changing tabs updates only colours, labels, hints and the second field's visibility;
			// the typed text is kept.
			foundType = 0;
			trainStationText.setTextColor(getResources().getColor(R.color.transit_type));
			trainLineText.setTextColor(getResources().getColor(R.color.black_2));
		    inputMsgShow.setText(getResources().getString(R.string.train_station_show));
		    inputMsgEdit1.setHint(getResources().getString(R.string.train_start_station));
            inputMsgEdit2.setVisibility(View.VISIBLE);
            inputMsgEdit2.setHint(getResources().getString(R.string.train_end_station));
		
			break;
		case R.id.train_line_found:    //车次查
		   
			foundType = 1;
		    trainLineText.setTextColor(getResources().getColor(R.color.transit_type));
		    trainStationText.setTextColor(getResources().getColor(R.color.black_2));
		    inputMsgShow.setText(getResources().getString(R.string.train_line_show));
		    // In train-number mode the second field is hidden, and search ignores its text.
		    inputMsgEdit2.setVisibility(View.GONE);
		    inputMsgEdit1.setHint(getResources().getString(R.string.train));
			break;
		case R.id.serch_btn :
			// Search sets backType to 1, so the next back press returns to the form instead of
			// closing the screen.
			showProgressBar(this);
			resultLayout.setVisibility(View.VISIBLE);
			backType = 1;
			if(foundType==0){
				String startCity = inputMsgEdit1.getText().toString();
				String endCity = inputMsgEdit2.getText().toString();
				url = URL+"fromStation="+startCity+"&toStation="+endCity;
			}else{
				String trainNum = inputMsgEdit1.getText().toString();
			    url = "http://train.qunar.com/list_num.htm?fromStation="+trainNum;
			 }
			train_web.loadUrl(url);
			break;
		default:
			break;
		}
	}

	
	/*
	 * 隐藏输入法
	 */
	private void HideInputMethodManager(){
		// Hides the soft keyboard for the window of the focused view; when no view has focus,
		// nothing happens.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null) {   
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);   
        }
	}

	/**
	 * These three methods have empty bodies, so exceptions, errors and cancels passed to them
	 * change no state.
	 */
	public void onException(Exception e) {
	}

	public void onError(Exception e) {
	}

	public void onCancel() {
	}
	
}
