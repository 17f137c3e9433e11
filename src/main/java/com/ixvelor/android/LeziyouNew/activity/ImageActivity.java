/*
 * Shows a fixed grid of ten drawable images, with a back button and a title-bar button that
 * toggles a search panel. Tapping any cell opens ImageInfoActivity with request code 100. The
 * tapped position is not passed, so every cell opens the same screen. isClick remembers the panel
 * state between taps.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.adapter.ImageListAdapter;
import com.ixvelor.android.wenzhou.R;

public class ImageActivity extends Activity implements View.OnClickListener{

	private Button backBtn;
	private Button serchBtn;
	private GridView imageGrid;
	private TextView titleText;
	private static final String TAG = "ImageActivity";
	private ImageListAdapter adapter;
	private RelativeLayout serchLayout;
	/**
	 * true means the search panel is hidden, so the next tap shows it.
	 */
	private boolean isClick = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_activity);
		Log.e(TAG, "start");
		intiView();
	}

	private void intiView() {
		// The title and right button are looked up inside the included title layout, while the
		// back button is looked up in the whole window.
		titleText = (TextView) findViewById(R.id.titleId).findViewById(R.id.tv_title);
		backBtn = (Button) findViewById(R.id.btn_back);
		serchBtn = (Button) findViewById(R.id.titleId).findViewById(R.id.btn_right);
		titleText.setText(getResources().getString(R.string.all_image));
		serchLayout = (RelativeLayout) findViewById(R.id.sercha_city_layout);
		backBtn.setOnClickListener(this);
		
		serchBtn.setVisibility(View.VISIBLE);
		serchBtn.setOnClickListener(this);
		
		// Grid cells follow this array order, from p1 to p10.
		Integer[] images={R.drawable.p1, R.drawable.p2,
				R.drawable.p3,R.drawable.p4,R.drawable.p5,R.drawable.p6
				,R.drawable.p7,R.drawable.p8, R.drawable.p9,R.drawable.p10};
		imageGrid = (GridView) findViewById(R.id.image_gridview);
		adapter = new ImageListAdapter(images, this);
		imageGrid.setAdapter(adapter);
		imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(ImageActivity.this, ImageInfoActivity.class);
				// ImageInfoActivity answers with result code 100 when its back button is pressed.
				ImageActivity.this.startActivityForResult(intent, 100);
			}
		});
	}

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_right:
			// Each tap flips the panel between VISIBLE and GONE and inverts the flag.
			if(isClick){
				serchLayout.setVisibility(View.VISIBLE);
				isClick = false;
			}else{
				serchLayout.setVisibility(View.GONE);
				isClick = true;
			}
			break;

		default:
			break;
		}
	}
	
	
}
