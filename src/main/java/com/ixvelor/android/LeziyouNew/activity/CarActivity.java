/*
 * Shows a fixed list of long-distance coach stations, built in memory rather than fetched.
 * onCreate sets the layout and then runs initView, initData and initListener in that order,
 * because initData writes to the title and list views that initView looks up. The back button
 * closes the screen.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.adapter.CarAdapter;
import com.ixvelor.android.LeziyouNew.domain.CarBean;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;

//长途客运
public class CarActivity extends Activity implements OnClickListener{
	
	private static final String TAG = "CarActivity";
	private TextView tv_title;
	private Button btn_back;
	
	/**
	 * Reference to this activity, handed to CarAdapter.
	 */
	private Activity activity;
	private ListView listview;
	private ArrayList<CarBean> cars = new ArrayList<CarBean>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since window features cannot be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示标题栏
		setContentView(R.layout.car_search);
		activity = this;
		Log.e(TAG, "start");
		
		initView();
		initData();
		initListener();
		
	}
	
	private void initView() {
		tv_title =(TextView) findViewById(R.id.tv_title);
		btn_back =(Button) findViewById(R.id.btn_back);
		listview =(ListView) findViewById(R.id.car_listview);
	}
	
	private void initData() {
		tv_title.setText("长途客运查询");
		// Each entry passes three strings: a station name, an address and a third value shared by
		// all four entries; the list shows them in the order they are added here.
		cars.add(new CarBean("温州市双屿客运中心","温州市过境公路双屿段","96035"));
		cars.add(new CarBean("温州市新城战汽车站","温州市鹿城区新城大道219号","96035"));
		cars.add(new CarBean("温州市汽车南站","温州市瓯海区梧田街道温州大道","96035"));
		cars.add(new CarBean("温州市客运中心站","温州市牛山北路52号","96035"));
		listview.setAdapter(new CarAdapter(cars,activity,listview));
	}
	
	private void initListener() {
		btn_back.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		}
	}
}
