/*
 * Runs the home screen: a rotating image gallery and a channel grid drawn by a
 * WenzhouFirstGridLayoutView built in onCreate. initData asks ChannelService for the channel list
 * and images, passing this activity as listener, and the onDbComplete and onNetWorkComplete
 * callbacks tell results apart by method name and hand them to the view. A daemon Timer posts
 * message 1 to MyHandler every three seconds to advance the gallery, and onDestroy stops both.
 * Tapping a gallery item looks up its Img in the stored list and opens a detail activity chosen by
 * the image's model id.
 */
package com.ixvelor.android.LeziyouNew;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.activity.HotelInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.HotspotInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.RaidersCommonInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.ZiXunDetailActivity;
import com.ixvelor.android.LeziyouNew.service.ChannelService;
import com.ixvelor.android.leziyou_res.adapter.FirstImgsAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.domain.HomeAttr;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.leziyou_res.view.firstview.WenzhouFirstGridLayoutView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LeziyouFirstActivity extends BaseActivity implements
		TeemaxListener, AdapterView.OnItemClickListener {

	public static final int SELECT_CITY = 0X0100;
	
	private static final String TAG = "LeziyouFirstActivity:";
	
	private WenzhouFirstGridLayoutView abFirstView;	

	private List<Img> list;
	
	/**
	 * Index of the next gallery item the timer will select; it wraps back to 0 at the adapter's
	 * count.
	 */
	private int position = 0;
	
	private MyHandler handler;

	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		try {
			// If construction throws, abFirstView stays null, and the branch below shows an error
			// toast instead of setting up the handler, timer and click listener.
			abFirstView = new WenzhouFirstGridLayoutView(new ActivityWrapper(activity));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (abFirstView == null) {
			ToastMsg("类加载出错");
		} else {
			// The handler must exist before startTask, because the timer's first run has zero
			// delay and posts straight to it.
			handler = new MyHandler();
			initData();
			startTask();
			abFirstView.gallery.setOnItemClickListener(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Reloads channels and images whenever any started activity returns, whatever the request
		// or result code.
		initData();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	private void initData() {
		String cityid = ShareValue.getSharePreferenceInstance(
				LeziyouFirstActivity.this).getShareValue("cityId");
		if (AppMethod.isEmpty(cityid)) {
		}
		ChannelService.getChannelList(Long.valueOf(-1), this, this);
		
		ChannelService.getImagesNew(LeziyouFirstActivity.this, this);

	}


	@Override
	public void onDbComplete(String method, Object values) {
		Out.println(TAG, "onDbComplete values:" + values);
		if ("getImages".equals(method)) {
			if (values!=null) {
				// Only image results replace list, which onItemClick indexes; channel results go
				// to the view without being stored.
				list = (List<Img>) values;
				abFirstView.showImgs(list);
			}
			
		} else if ("getChannelList".equals(method)) {
			if (values != null) {
				abFirstView.showChannelView((List<Channel>) values);
				List<Channel> ch =(List<Channel>) values;
				for (Channel c : ch) {
					Out.println(TAG, "onDbComplete channel:" + c.getChannelName() + ",operatCode:" + c.getOperateCode());
				}
			}
			
		}			
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		Log.i(TAG, "onNetWorkComplete values:" + values + ",method:" + method);
		
		// list is also assigned in onDbComplete, so gallery taps index into whichever image list
		// was shown last.
		if ("getImages".equals(method) && values != null && values instanceof List) {
			
			list = (List<Img>) values;
			abFirstView.showImgs(list);
		}

	}

	@Override
	public void onException(Exception e) {
		if (e != null) {
			e.printStackTrace();
		}

		// The duration 1 equals Toast.LENGTH_LONG.
		Toast.makeText(getApplicationContext(), "网络异常", 1).show();

	}

	@Override
	public void onError(Exception e) {

	}

	@Override
	public void onCancel() {

	}
	
	private void startTask() {
		// Passing true makes the timer thread a daemon, so it does not keep the process alive.
		timer = new Timer(true);
		TimerTask task = new TimerTask() {
			
			@Override
			public void run() {
				Message message = Message.obtain();
				message.what = 1;
				// Sending to the handler moves the gallery change off the timer thread onto the
				// thread that created MyHandler in onCreate.
				handler.sendMessage(message);
			}
		};
		// 每3秒切换一次轮播图
		timer.schedule(task, 0, 1000 * 3 * 1);
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		if (handler != null) {
			// Drops advance messages that are already queued, so none reaches the gallery after
			// destroy.
			handler.removeMessages(1);
		}
		super.onDestroy();
	}
	
	/**
	 * With count 3: position 0 selects item 0 and becomes 1, then item 1, then item 2, after which
	 * position reaches 3 and resets to 0. The first check also resets position if the list has
	 * shrunk below it.
	 */
	private void showGalleryNextResource() {
		Gallery gallery = abFirstView.gallery;
		FirstImgsAdapter adapter = (FirstImgsAdapter) gallery.getAdapter();
		if (adapter != null) {
			int count = adapter.getCount();
			if (position >= count) {
				position = 0;
			}
			gallery.setSelection(position++);
			if (position == count) {
				position = 0;
			}
		}
	}
	
	private class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				showGalleryNextResource();
				break;

			default:
				break;
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
		
		// The position parameter hides the field; the tapped gallery index is used directly as the
		// index into list.
		Img img = list.get(position);
		
		String hotItemId = "";
		HomeAttr attr = img.getHomeAttr();
		if (attr != null) {
			// Appending "" turns the link key into a String; with no HomeAttr the key stays empty,
			// which rules out the hotel and hotspot branches.
			hotItemId = attr.getLinkKey() + "";
		}
		
		String modelId = img.getModelId();
		
		String title = img.getTitleKey();
		startToInfoActivity(hotItemId, modelId,title);
	}
	
	private void startToInfoActivity(String key, String modelId,String title) {
		
		// Model id "11" opens HotelInfoActivity, "10" or "99" opens HotspotInfoActivity, "1" opens
		// ZiXunDetailActivity, and "201", "202" or "12" opens RaidersCommonInfoActivity; any other
		// id does nothing. The first two need a non-empty key, which is parsed as a long.
		if (modelId.equals("11") && !AppMethod.isEmpty(key)) {
			// 跳转到酒店
			Intent intent = new Intent(activity, HotelInfoActivity.class);
			intent.putExtra("hotspotId", Long.parseLong(key));
			activity.startActivity(intent);
		} else if ((modelId.equals("10") || modelId.equals("99")) && !AppMethod.isEmpty(key)) {
			// 跳转到景点
			Intent intent = new Intent(activity, HotspotInfoActivity.class);
			intent.putExtra("hotspotId", Long.parseLong(key));
			activity.startActivity(intent);
		} else if (modelId.equals("1")) {
			// 跳转到资讯
			Intent intent = new Intent(activity, ZiXunDetailActivity.class);
			intent.putExtra("id", key);
			activity.startActivity(intent);
		} else if (modelId.equals("201") || modelId.equals("202") || modelId.equals("12")) {
			// 跳转到详情页面
			String url = "http://web.tourism.example/api/raiders/fs/detail.jspx?id=" + key;
			Intent intent = new Intent(activity, RaidersCommonInfoActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			activity.startActivity(intent);
		}
		
	}
}
