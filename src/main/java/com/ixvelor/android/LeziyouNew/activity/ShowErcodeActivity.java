/*
 * Shows the "barCarCode" string from the launching intent in a text view, with a back button that
 * closes the screen.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixvelor.android.wenzhou.R;

public class ShowErcodeActivity  extends Activity {
	private static final String TAG ="ShowErcodeActivity";
	private TextView show_ercode_text;
	private Button btn_back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate");
		// The window feature is requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.show_ercode_layout);
		// initView must run first, because initData uses the views it looks up.
		initView();
		initData();
	}
	private void initView(){
		show_ercode_text = (TextView)findViewById(R.id.show_ercode_text);
		btn_back = (Button) findViewById(R.id.btn_back);
	}
	private void initData(){
		Intent intent = getIntent();
		// A missing extra gives null, which TextView displays as empty text.
		show_ercode_text.setText(intent.getStringExtra("barCarCode"));
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
}
