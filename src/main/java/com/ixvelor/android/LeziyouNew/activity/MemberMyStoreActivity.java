/*
 * Loads a member's spot and hotel favorites, works out distances for each list on a worker thread,
 * and shows both lists once they are ready. Each network reply increments the shared counter
 * typeFinished and starts an UpdateDistanceThread for its list. The thread hands the updated list
 * to MyHandler, with the favorite type in msg.what. The handler stores each list in the
 * MemberMyStore view; once the counter goes above one, it hides the progress bar, resets the
 * counter and shows the data.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.view.MemberMyStore;
import com.ixvelor.android.leziyou_res.domain.Hotspot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberMyStoreActivity extends BaseHotspotActivity implements
		TeemaxListener {
	private static final String TAG = "MemberMyStoreActivity:";
	private MemberMyStore memberMyStore;
	private MemberMyStoreActivity context;
	/**
	 * Static, so it is shared by every instance of this activity; it counts replies received, not
	 * lists processed.
	 */
	private static byte typeFinished = 0;// 记录已返回数据的收藏类型数
	private UpdateDistanceThread updateSpotThread;
	private UpdateDistanceThread updateHotelThread;
	private MyHandler handler;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		memberMyStore = new MemberMyStore(this);
		context = this;
		handler = new MyHandler();
	}

	@Override
	public void onDbComplete(String method, Object values) {
		Log.i("输出", TAG + "onDbComplete");

	}

	@SuppressWarnings("unchecked")
	public void onNetWorkComplete(String method, Object values) {
		Log.i("输出", TAG + "onNetWorkComplete：" + "method:" + method
				+ " values:" + values);
		// The counter rises for every reply, including replies whose list is null or whose cast
		// fails below.
		typeFinished++;
		Log.i("输出", "typeFinished:" + typeFinished);
		try {
			Map<String, Object> map = (Map<String, Object>) values;

			List<Hotspot> list = (List<Hotspot>) map.get("list");
			if (list != null) {
				if (method.equals("getSpotFavorite")) {

					if(updateSpotThread==null){
						updateSpotThread = new UpdateDistanceThread(list,
								handler, 0);
						updateSpotThread.start();
					}else{
						// The reference to the earlier thread is dropped before a new thread
						// starts with the new list.
						updateSpotThread=null;
						updateSpotThread = new UpdateDistanceThread(list,
								handler, 0);
						updateSpotThread.start();
					}
					
				} else if (method.equals("getHotelFavorite")) {

					if(updateHotelThread==null){
						updateHotelThread = new UpdateDistanceThread(list,
								handler, 1);
						updateHotelThread.start();
					}else{
						updateHotelThread=null;
						updateHotelThread = new UpdateDistanceThread(list,
								handler, 1);
						updateHotelThread.start();
					}
					
				}

			} else {
				memberMyStore.hideProgressBar();
			}
			if (memberMyStore.refreshListView != null) {
				memberMyStore.refreshListView.onRefreshComplete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void onException(Exception e) {
		memberMyStore.hideProgressBar();
	}

	public void onError(Exception e) {
		memberMyStore.hideProgressBar();
	}

	public void onCancel() {
		memberMyStore.hideProgressBar();
	}
	
	/**
	 * 
	     * @Title: setMemberFavoriteData
	     * @Description: 设置收藏数据
	     * @param type
	     * @param values
	 */
	@SuppressWarnings("unchecked")
	private void setMemberFavoriteData(int type, Object values) {
		Log.i("输出", TAG + "setMemberFavoriteData");
		List<Hotspot> list = (List<Hotspot>) values;
		if (list != null) {
			Log.i("输出","我的收藏有数据");
			memberMyStore.setMemberFavoriteData(type, list);
		}else{
			Log.i("输出","我的收藏无数据");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		memberMyStore.onResume();
	}

	private class UpdateDistanceThread extends Thread {

		private List<Hotspot> list = new ArrayList<Hotspot>();

		private int type;

		/**
		 * 
		 * @param list
		 * @param handler
		 * @param type
		 *            0：景点，1：酒店
		 */
		public UpdateDistanceThread(List<Hotspot> list, Handler handler,
				int type) {
			// Copies the elements into the thread's own list, so later changes to the caller's
			// list do not reach it.
			this.list.addAll(list);
			this.type = type;
			Log.i("输出", TAG + "UpdateDistanceThread_Spot");
		}

		@Override
		public void run() {
			super.run();
			// A looper is prepared for this thread. When no current location is known, the thread
			// then runs Looper.loop and stays alive processing messages after it posts its result.
			Looper.prepare();
			list = context.updateDistance(list);

			Message message = Message.obtain();
			// what carries the favorite type, 0 for spots and 1 for hotels, and
			// setMemberFavoriteData passes it on to the view.
			message.what = type;
			message.obj = list;
			handler.sendMessage(message);
			if (context.curLocation == null) {
				Looper.loop();
			}
		}
	}

	private class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			setMemberFavoriteData(msg.what, msg.obj);
			Log.i("输出", "typeFinished:" + typeFinished);
			// Example: the spot reply sets the counter to 1 and the hotel reply sets it to 2. The
			// first message handled then sees 2, shows the data and resets the counter to 0, so
			// the second message only stores its list.
			if (typeFinished > 1) {
				try {
					memberMyStore.hideProgressBar();
					typeFinished = 0;
					memberMyStore.showData(new String[] { "" });
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	}
}
