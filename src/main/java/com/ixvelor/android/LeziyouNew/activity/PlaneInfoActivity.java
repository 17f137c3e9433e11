/*
 * Flight information screen: sets the layout and a title from a string resource, makes the back
 * button close the screen, and keeps a progress view. As a TeemaxListener it hides that progress
 * view once a network result arrives as a non-null list; the other callbacks do nothing.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.domain.FlightData;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class PlaneInfoActivity extends BaseActivity  implements OnClickListener ,TeemaxListener{

    private static  final  String TAG="PlaneInfoActivity";
	private Button backBtn;
	private TextView titleText;
	private TextView airPortText;
	private TextView airPortMsgText;
	/**
	 * The included progress view; it stays visible until onNetWorkComplete gets a non-null result.
	 */
	private View bar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.plane_info_activity);
		Log.e(TAG, "start");
		intiView();
		initData();
	}
	private void initData() {
	}
	private void intiView() {
		titleText= (TextView) findViewById(R.id.tv_title);
		titleText.setText(R.string.plane_title);
		backBtn=(Button) findViewById(R.id.btn_back);
		backBtn.setOnClickListener(this);
		bar=findViewById(R.id.progress_include);
	}
	@Override
	public void onClick(View v) {
		// One listener serves every view and switches on the id; only the back button has an
		// action.
		int id=v.getId();
		switch (id) {
		case R.id.btn_back:
             finish();
			break;
		default:
			break;
		}
		
	}
	@Override
	public void onDbComplete(String method, Object values) {
		
	}
	@Override
	public void onNetWorkComplete(String method, Object values) {
		// Unchecked cast: a null value passes and leaves the progress view shown, and a value that
		// is not a List throws ClassCastException.
		List<FlightData> flist=(List<FlightData>) values;
		if(flist!=null){
			bar.setVisibility(View.GONE);
		}
		
	}
	@Override
	public void onException(Exception e) {
		
	}
	@Override
	public void onError(Exception e) {
		
	}
	@Override
	public void onCancel() {
		
	}

}
