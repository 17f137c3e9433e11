/*
 * Fills a list with six fixed Tag entries and lets a checkbox show or hide the panorama grid in
 * the shared panorama layout. It loads no web page and makes no service call.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.adapter.PanoramicAreaAdapter;
import com.ixvelor.android.leziyou_res.domain.Tag;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制全景图activity
 */

public class PanoramaImgActivityBC extends BaseActivity {

	private static final String TAG = "PanoramaImgActivity";
	private CheckBox panoramic_location_cbox;
	private GridView panoramic_location_grid;
	private PanoramicAreaAdapter area_adapter;
	/**
	 * initData fills this list with six fixed entries.
	 */
	private List<Tag> tags = new ArrayList<Tag>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.panoramic_img_layout);
		Log.e(TAG, "onCreate");

		initData();
		// Running this after initData is safe because initData only adds to the in-memory list.
		initView();
	}

	private void initView() {
		panoramic_location_cbox = (CheckBox) findViewById(R.id.panoramic_location_cbox);
		// The listener reads panoramic_location_grid only when the checkbox changes, and that
		// field is set a few lines below, before the user can tap.
		panoramic_location_cbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Each check or uncheck flips the grid by its current visibility; isChecked is
				// ignored.
				if (panoramic_location_grid.getVisibility() == View.GONE) {
					panoramic_location_grid.setVisibility(View.VISIBLE);
				}else {
					panoramic_location_grid.setVisibility(View.GONE);
				}
				
			}
		});

		panoramic_location_grid = (GridView) findViewById(R.id.panoramic_location_grid);
	}

	private void initData() {
		// Each Tag gets a sequential first value from 0 to 5, zeros for the next two values, and a
		// name.
		Tag t0 = new Tag(0L, 0L, 0L, "方洞");
		Tag t1 = new Tag(1L, 0L, 0L, "灵峰");
		Tag t2 = new Tag(2L, 0L, 0L, "大龙湫1");
		Tag t3 = new Tag(3L, 0L, 0L, "大龙湫2");
		Tag t4 = new Tag(4L, 0L, 0L, "大龙湫3");
		Tag t5 = new Tag(5L, 0L, 0L, "大龙湫4");
		tags.add(t0);
		tags.add(t1);
		tags.add(t2);
		tags.add(t3);
		tags.add(t4);
		tags.add(t5);
	}

}
