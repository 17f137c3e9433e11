/*
 * Route picker: it takes a destination title and start and end coordinates from the intent. The
 * start label is "当前位置" and the end label is the title. The swap button exchanges both labels and
 * both coordinate pairs. Each travel-mode button starts NavigatActivity with the current pair and
 * a routetype code.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

import java.io.Serializable;

public class RouteSearchAvtivity extends BaseActivity implements View.OnClickListener {
	RadioButton radioDrive;
	RadioButton radioBus;
	RadioButton radioWalk;
	TextView startPlaceTv;
	TextView endPlaceTv;
	ImageButton exchangeImgbt;
	
	/**
	 * Start and end points; they are swapped together with the labels, so they always match what
	 * the labels show.
	 */
	private LatLng startLL;
	private LatLng endLL;

	private View btn_back;
	private String title;
	private Hotspot hotspot;
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.route_search_layout);
		// Views are bound first because the labels are written right after.
		initView();
		title = activity.getIntent().getStringExtra("title");
		// Each extra must be a double array with latitude at index 0 and longitude at index 1. A
		// missing extra makes the indexing throw a NullPointerException.
		double[] stude = activity.getIntent().getDoubleArrayExtra("startLL");
		double[] etude = activity.getIntent().getDoubleArrayExtra("endLL");
		startLL = new LatLng(stude[0], stude[1]);
		endLL = new LatLng(etude[0], etude[1]);
		startPlaceTv.setText("当前位置");
		endPlaceTv.setText(title);
	}

	private void initView() {
		radioDrive = (RadioButton) findViewById(R.id.radio_drive);
		radioBus = (RadioButton) findViewById(R.id.radio_bus);
		radioWalk = (RadioButton) findViewById(R.id.radio_walk);
		startPlaceTv = (TextView) findViewById(R.id.start_place_tv);
		endPlaceTv = (TextView) findViewById(R.id.end_place_tv);
		exchangeImgbt = (ImageButton) findViewById(R.id.value_exchange_imgbt);
		exchangeImgbt.setOnClickListener(this);
		radioDrive.setOnClickListener(this);
		radioBus.setOnClickListener(this);
		radioWalk.setOnClickListener(this);
		btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				RouteSearchAvtivity.this.finish();
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Swapping affects only later button taps; nothing is recalculated here.
		case R.id.value_exchange_imgbt:
			exchangePlace();
			break;
		// Drive uses routetype 0, bus 1 and walk 2, and all three send type 1.
		case R.id.radio_drive:
			Intent intent = new Intent(this,NavigatActivity.class);
			intent.putExtra("type", 1);
			// The cast makes putExtra take its Serializable overload, so the pair is stored as a
			// Serializable value.
			intent.putExtra("startLL", (Serializable) new double[]{startLL.latitude, startLL.longitude});
			intent.putExtra("endLL", (Serializable) new double[]{endLL.latitude, endLL.longitude});
			intent.putExtra("routetype", 0);
			startActivity(intent);
			break;
		case R.id.radio_bus:
			Intent intentbus = new Intent(this,NavigatActivity.class);
			intentbus.putExtra("type", 1);
			intentbus.putExtra("startLL", (Serializable) new double[]{startLL.latitude, startLL.longitude});
			intentbus.putExtra("endLL", (Serializable) new double[]{endLL.latitude, endLL.longitude});
			// Only the bus case sends the destination title. It is the title from the intent, so
			// it stays the same after a swap.
			intentbus.putExtra("endtitle", title);
			intentbus.putExtra("routetype", 1);
			startActivity(intentbus);
			break;
		case R.id.radio_walk:
			Intent intentwalk = new Intent(this,NavigatActivity.class);
			intentwalk.putExtra("type", 1);
			intentwalk.putExtra("startLL", (Serializable) new double[]{startLL.latitude, startLL.longitude});
			intentwalk.putExtra("endLL", (Serializable) new double[]{endLL.latitude, endLL.longitude});
			intentwalk.putExtra("routetype", 2);
			startActivity(intentwalk);
			break;
		default:
			break;
		}
	}

	/**
	 * Reads both labels before writing either, so neither one is lost; the coordinate swap uses a
	 * temporary for the same reason.
	 */
	private void exchangePlace() {
		String endPlace = endPlaceTv.getText().toString();
		String startPlace = startPlaceTv.getText().toString();
		endPlaceTv.setText(startPlace);
		startPlaceTv.setText(endPlace);
		LatLng tmp = startLL;
		startLL = endLL;
		endLL = tmp;
	}
}
