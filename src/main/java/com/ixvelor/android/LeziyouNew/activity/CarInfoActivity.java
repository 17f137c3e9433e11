/*
 * Shows a fixed timetable for one coach station, with a route, a departure time and a service
 * class for each row, held in three parallel arrays. initData joins the arrays index by index into
 * CarInfo objects and gives the resulting list to CarInfoAdapter. The back button finishes the
 * activity.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.adapter.CarInfoAdapter;
import com.ixvelor.android.LeziyouNew.domain.CarInfo;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;

public class CarInfoActivity extends Activity implements OnClickListener{
	
	private static final String TAG = "CarInfoActivity";
	private TextView tv_title;
	private Button btn_back;
	
	private Activity activity;
	private ListView listview;
	/**
	 * Filled from the arrays in initData; the adapter is built from carinfos, not from these three
	 * lists.
	 */
	private ArrayList<String> lines = new ArrayList<String>();
	private ArrayList<String> times = new ArrayList<String>();
	private ArrayList<String> styes = new ArrayList<String>();
	ArrayList<CarInfo> carinfos = new ArrayList<CarInfo>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_info);
		Log.e(TAG, "start");
		activity = this;
		
		initView();
		initData();
		initListener();
		
	}
	
	private void initView() {
		tv_title =(TextView) findViewById(R.id.tv_title);
		btn_back =(Button) findViewById(R.id.btn_back);
		listview =(ListView) findViewById(R.id.car_info_lv);
	}
	
	private void initData() {
		tv_title.setText("双屿客运中心");
		// lin, tim and sty are parallel arrays: index i of each describes the same route, so all
		// three must keep the same length and order. For example, index 2 pairs the third route
		// with a time range and with the same class as index 3.
		String [] lin = {
			"温州-松阳",
			"温州-光山",
			"温州-义乌",
			"温州-永康",
			"温州-青天",
			"温州-丽水",
			"温州-金华",
			"温州-永城"};
		String [] tim = {
			"06:50",
			"06:50",
			"06:50-18:10(约40分钟一班)",
			"07:00",
			"07:00-8:10(约20分钟一班)",
			"07:00-18:00(约40分钟一班)",
			"07:30-17:50(约一小时一班)",
			"07:40",
		};
		String [] sty = {
			"普通",
			"普通",
			"快客",
			"快客",
			"快客",
			"快客",
			"快客",
			"普通",
		};
		for (int i = 0;i < lin.length;i++) {
			lines.add(lin[i]);
		}
		for (int i = 0;i < tim.length;i++) {
			times.add(tim[i]);
		}
		for (int i = 0;i < sty.length;i++) {
			styes.add(sty[i]);
		}
		// Bounded by sty.length but also indexes lin and tim, so a shorter lin or tim array would
		// throw ArrayIndexOutOfBoundsException.
		for (int i = 0;i < sty.length;i++) {
			carinfos.add(new CarInfo(lin[i], tim[i], sty[i]));
		}
		listview.setAdapter(new CarInfoAdapter(carinfos,activity,listview));
	}
	
	private void initListener() {
		btn_back.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_back:
			activity.finish();
			break;
		}
	}
}
