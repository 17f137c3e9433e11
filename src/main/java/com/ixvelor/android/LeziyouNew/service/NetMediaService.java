/*
 * Plays the media path given in the start intent with a MediaPlayer and shows a floating control
 * bar at the bottom of the screen. The bar has play/pause and stop buttons, a seek bar and elapsed
 * time, and is added directly to the WindowManager. onCreate inflates the bar, attaches it to the
 * window and then wires listeners, and onStartCommand passes the "media_path" extra to
 * startPlayer. The player, views and a refresh Handler are static, so the Handler's once-a-second
 * loop reaches them without a service instance. Playback completion and the stop button both stop
 * the service, and onDestroy releases the player, removes the bar and cancels pending refreshes.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvelor.android.wenzhou.R;

import java.io.IOException;
import java.text.DecimalFormat;

public class NetMediaService extends Service
{
	public static final String TAG = "MediaService";
	private static Context mContext;
	private static View mediaPlayer;
	private static TextView nowProgress;
	private static SeekBar progress;
	private static MediaPlayer player;
	private static ImageButton playBtn;
	private ImageButton stopBtn;
	static WindowManager manager;
	static WindowManager.LayoutParams params;
	/**
	 * Set when a data source is accepted and cleared on stop and destroy; while it is true,
	 * further start commands are ignored.
	 */
	public static boolean isPlaying = false;// 是否正在播放标识
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		mContext = getApplicationContext();
		// This order matters: createView attaches the view that initView inflates, and
		// initListener uses the player and buttons initView creates.
		initView();
		createView();
		initListener();
	}
	
	/* 初始化视图组件 */
	private void initView()
	{
		// The view is inflated with no parent because it is attached to the WindowManager, not to
		// a view hierarchy.
		mediaPlayer = LayoutInflater.from(this).inflate(R.layout.media_float, null);
		nowProgress = (TextView) mediaPlayer.findViewById(R.id.had_play_tv);
		progress = (SeekBar) mediaPlayer.findViewById(R.id.media_progress);
		playBtn = (ImageButton) mediaPlayer.findViewById(R.id.media_play_btn);
		stopBtn = (ImageButton) mediaPlayer.findViewById(R.id.media_stop_btn);
		player = new MediaPlayer();
	}
	
	/* 创建底部悬浮播放窗口 */
	private void createView()
	{
		// "window" is the value of Context.WINDOW_SERVICE.
		manager = (WindowManager) mContext.getSystemService("window");
		params = new WindowManager.LayoutParams();
		params.gravity = Gravity.BOTTOM;
		params.type = 2002 ;
		// A non-focusable window does not take key input focus away from the app underneath it.
		params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.x = 0;
		params.y = 0;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.format = 1;
		manager.addView(mediaPlayer, params);
	}
	
	/* 监听视图事件,控制播放 */
	private void initListener()
	{
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				// Stopping the service runs onDestroy, which clears isPlaying and releases the
				// player, so the next start command can load a new path.
				stopService(new Intent(mContext, NetMediaService.class));
			}
		});
		
		playBtn.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				if (player.isPlaying())
				{
					playBtn.setImageResource(R.drawable.play);
					player.pause();
				}
				else
				{
					playBtn.setImageResource(R.drawable.pause);
					player.start();
					// Resuming restarts the refresh loop, which ends on its own while the player
					// is paused.
					updateHandler.sendEmptyMessage(1);
				}
			}
		});
		
		stopBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				isPlaying = false;
				stopService(new Intent(NetMediaService.this, NetMediaService.class));
			}
		});
		
		progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			private int selectProgress;
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser)
			{
				// Only drags by the user seek; the handler's own setProgress calls also reach this
				// method with fromUser false and must not seek back. Progress is in milliseconds
				// because the bar's maximum is set to the duration.
				if (fromUser)
				{
					selectProgress = progress;
					player.seekTo(selectProgress);
					updateHandler.sendEmptyMessage(1);
				}
			}
		});
		
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// a restarted sticky service is handed a null intent
		String path = intent != null ? intent.getStringExtra("media_path") : null;
		try
		{
			startPlayer(path);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	/* 播放时每秒刷新进度 */
	private static Handler updateHandler = new Handler()
	{
		// Each message refreshes the bar from the current position and, while playing, schedules
		// the next one 1000 ms later; once paused or finished, the loop stops rescheduling.
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			if (player.isPlaying())
			{
				int nowLengh = player.getCurrentPosition();
				progress.setProgress(nowLengh);
				nowProgress.setText(format(nowLengh));
				sendEmptyMessageDelayed(1, 1000);
			}
		}
	};

	/* 开始播放 */
	private static void startPlayer(String path) throws IOException
	{
		Log.e(TAG, "path:" + path);
		// Playback is skipped for a null or empty path and while a source is already loaded.
		if (path != null && !"".equals(path) && (!isPlaying))
		{
			try
			{
				player.setDataSource(path);
			}
			catch (IOException e)
			{
				// reset() returns the player to its idle state so a later setDataSource can
				// succeed; the exception is rethrown, and onStartCommand only prints it.
				player.reset();
				throw e;
			}
			isPlaying = true;
			// Preparation is asynchronous; playback, the seek bar range and the first refresh all
			// start in onPrepared.
			player.prepareAsync();
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
				@Override
				public void onPrepared(MediaPlayer mp)
				{
					player.start();
					int voiceLengh = player.getDuration();
					// The seek bar maximum is the duration in milliseconds, matching the units of
					// getCurrentPosition.
					progress.setMax(voiceLengh);
					progress.setProgress(0);
					nowProgress.setText("00:00:00");
					updateHandler.sendEmptyMessage(1);
					playBtn.setImageResource(R.drawable.pause);
				}
			});
		}
	}
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	
	@Override
	public void onDestroy()
	{
		isPlaying = false;
		if (player != null)
		{
			// The player is reset before it is released, and the static reference is kept.
			player.reset();
			player.release();
		}
		if (manager != null)
		{
			manager.removeView(mediaPlayer);
		}
		// Pending refreshes are removed so the handler does not touch the released player.
		updateHandler.removeMessages(1);
		super.onDestroy();
	}
	
	/**
	 * Converts milliseconds to "hh:mm:ss". For example, 3,725,000 ms becomes 3725 s, which gives
	 * hour 1, min 2 and sec 5, so the result is "01:02:05". Hours above 99 print with more digits.
	 */
	private static String format(int l)
	{
		l = l / 1000; // 换算成秒
		DecimalFormat df = new DecimalFormat("00");
		int hour = l / 60 / 60 ;
		int min = l / 60 % 60;
		int sec = l % 60;
		return df.format(hour) + ":" + df.format(min) + ":" + df.format(sec);
	}
}
