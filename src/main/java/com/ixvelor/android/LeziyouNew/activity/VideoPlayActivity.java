/*
 * Plays a video stream whose address comes from the launching Intent. Touching the video shows or
 * hides the title area, and a button switches the requested orientation between portrait and
 * landscape. onCreate binds the views, then the listeners, then the data, so initData can use
 * every view field. A polling Runnable and the Handler share old_duration. The Runnable compares
 * the playback position with the one from the previous poll, and the Handler shows or hides the
 * loading overlay on the main thread.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixvelor.android.wenzhou.R;

public class VideoPlayActivity extends Activity implements
		OnClickListener {
	private static final String TAG="VideoPlayActivity";
	private String TITLE = "视频播放";
	private VideoView videoview;
	private MediaController mediaco;
	private ViewGroup progressBar;
	private Button btn_back;
	private Button btn_change; //全屏键
	/**
	 * True while the full-screen button has asked for landscape; it starts false, so the first
	 * press asks for landscape.
	 */
	private boolean flag=false;
	/**
	 * Playback position in ms from the previous poll; a position that has not moved while
	 * isPlaying() is true is treated as buffering.
	 */
	private int old_duration;
	private RelativeLayout mArea;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_play);
		initView();
		initListener();
		initData("Y");
	}
	private void initView() {
		progressBar = (ViewGroup) findViewById(R.id.viewGroupProgress);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_change = (Button) findViewById(R.id.btn_all_screen);
		tv_title  = (TextView) findViewById(R.id.tv_title);
		videoview = (VideoView) findViewById(R.id.videoView);
		mArea = (RelativeLayout) findViewById(R.id.rl_title_area);
	}


	private void initData(String inFlag) {
		// The first poll is posted through handler. Each poll then reposts itself through handler
		// every 60 ms until onDestroy removes it.
		handler.post(runnable);
		TITLE = getIntent().getStringExtra("title");
		String url = getIntent().getStringExtra("URL");
		// The shown title comes from the NAME extra and falls back to the default text when that
		// extra is absent.
		TITLE = getIntent().getStringExtra("NAME")==null ?"视频播放":getIntent().getStringExtra("NAME");
		tv_title.setText(TITLE);
		mediaco = new MediaController(VideoPlayActivity.this);
		videoview.setMediaController(mediaco);
		mediaco.setMediaPlayer(videoview);
		// The address comes from the URL extra; Uri.parse throws on a null string, so the caller
		// must supply it.
		videoview.setVideoURI(Uri.parse(url));
		videoview.requestFocus();
		videoview.start();
		videoview.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// mFlag starts false, so the first touch hides the title area and the next one
				// shows it again; returning false lets the VideoView and its MediaController still
				// handle the touch.
				if(mFlag){
					mArea.setVisibility(View.VISIBLE);
					mFlag = false;
				}else{
					mArea.setVisibility(View.GONE);
					mFlag = true;
				}
				return false;
			}
		});
	}
	private boolean mFlag=false;
	/**
	 * Built on the activity's main thread, so the overlay is only changed on that thread; what 0
	 * shows it, 1 hides it, and any other value is ignored.
	 */
	final Handler handler = new Handler(){
		public void  handleMessage(Message msg) {
				  if(msg.what==0){
				   progressBar.setVisibility(View.VISIBLE);
				  }else if(msg.what==1){
				   progressBar.setVisibility(View.GONE);
				  }
				 };
	}; 
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
		  int duration = videoview.getCurrentPosition();
		  Message msg = Message.obtain();
		  // Example: two polls that both read 5000 ms while playing mean a stall, so what is 0 and
		  // the overlay shows; a paused player or a moving position gives 1 and hides it.
		  if(old_duration==duration && videoview.isPlaying()){
		   msg.what =0;
		  }else{
		   msg.what =1;
		  }
		  handler.sendMessage(msg);
		  old_duration=duration;
		  handler.postDelayed(runnable, 60);
	}
	};

	@Override
	protected void onDestroy() {
		// Removing the pending poll ends the 60 ms loop; without this the Runnable would keep
		// reposting itself and touching views after the activity is gone.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	private void initListener() {
		btn_back.setOnClickListener(this);
		btn_change.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back: //返回
			finish();
			break;
		case R.id.btn_all_screen://全屏
			if(flag){
				//	如果是横屏
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				flag=false;
			}else{
				//	如果是纵屏，变成横屏
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				flag=true;
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 横竖屏切换时，监听切换
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only logs the new orientation; no layout is changed here.
		if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
			Log.e(TAG, "当前屏幕为横屏");
		}else{
			Log.e(TAG, "当前屏幕为竖屏");
		}
	}
}
