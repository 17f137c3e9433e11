/*
 * Shows image details under a fixed title. Tapping the choose area toggles an option table and
 * swaps the top image's background to match. Back returns result code 100 to the caller.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixvelor.android.wenzhou.R;

public class ImageInfoActivity extends Activity implements View.OnClickListener{
	
	private static final String TAG = "ImageInfoActivity"; 
	private Button backBtn;
	private TextView titleText;
	private LinearLayout chooseLayout;
	private TextView chooseBtn;
	private TableLayout chooseTable;
	/**
	 * true while the option table is hidden.
	 */
	private boolean isClick = true;
	private ImageView topImage;
	private float mPreviousX;
	private float mPreviousY;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_info_activity);
		Log.e(TAG, "ImageInfoActivity");
		intiView();
	}
	private void intiView(){
		
		titleText = (TextView) findViewById(R.id.titleId).findViewById(R.id.tv_title);
		titleText.setText("雁荡山");
		backBtn = (Button) findViewById(R.id.titleId).findViewById(R.id.btn_back);
		backBtn.setOnClickListener(this);
		
		chooseBtn = (TextView) findViewById(R.id.choose_text);
		chooseBtn.setOnClickListener(this);
		
		chooseTable = (TableLayout) findViewById(R.id.choose_table);
		
		topImage = (ImageView) findViewById(R.id.image_top);
		topImage.setOnClickListener(this);
		
		chooseLayout = (LinearLayout) findViewById(R.id.choose_layout);
		
		chooseLayout.setOnClickListener(this);
	
	}
	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		case R.id.btn_back:
			// 100 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the caller must compare
			// against 100 itself.
			setResult(100);
			finish();
			break;
		case R.id.choose_layout:
			// While the table is open the top image uses top_white; when closed it uses top.
			if(isClick){
				chooseTable.setVisibility(View.VISIBLE);
				isClick = false;
				topImage.setBackgroundResource(R.drawable.top_white);
			}else{
				isClick = true;
				chooseTable.setVisibility(View.GONE);
				topImage.setBackgroundResource(R.drawable.top);
			}
			break;

		default:
			break;
		}
	}

}
