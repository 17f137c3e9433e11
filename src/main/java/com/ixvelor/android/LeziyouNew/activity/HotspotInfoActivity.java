/*
 * Shows one hotspot's details and a list of related hotspots with distances, and toggles whether
 * the hotspot is saved as a favourite. onCreate reads the hotspot id from the intent, restores the
 * favourite flag from shared preferences and fires two service requests. Their replies arrive in
 * onNetWorkComplete, keyed by method name. The related list goes to a background
 * UpdateDistanceThread, which posts UPDATA_LOCATION_MARK to MyHandler so the view refreshes on the
 * main thread. Favourite changes go through addNewFav, which asks for login first and resumes in
 * onLoginSuccess.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.service.HotspotService;
import com.ixvelor.android.LeziyouNew.service.MemberService;
import com.ixvelor.android.LeziyouNew.service.NetMediaService;
import com.ixvelor.android.LeziyouNew.view.HotspotInfoView;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.List;

public class HotspotInfoActivity extends BaseHotspotActivity implements
		TeemaxListener {
	
	private HotspotInfoView hotspotInfoView;
	private Long hotspotId;
	private String mid;
	private int type;
	private static final String TAG = "HotspotInfoActivity";
	private SharedPreferences.Editor editor;
	private SharedPreferences sp;
	/**
	 * Favourite flag for this hotspot. It is read from preferences under the id's decimal text,
	 * sent with the save request, and flipped only after a successful reply.
	 */
	private int tp;

	private UpdateDistanceThread updateThread;
	/**
	 * Lets the inner thread reach updateDistance and curLocation on this activity instance.
	 */
	private HotspotInfoActivity context;
	/**
	 * 更新位置标记
	 */
	public static final int UPDATA_LOCATION_MARK = 1;
	private MyHandler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		hotspotInfoView = new HotspotInfoView(new ActivityWrapper(activity));
		// A missing extra gives 0, so the requests and the preference key then use id 0 and key
		// "0".
		hotspotId = getIntent().getLongExtra("hotspotId", 000000);
		type = getIntent().getIntExtra("type", 1);
		// 收藏状态：0 表示已收藏，未保存时为 1
		sp = getSharedPreferences(HotelInfoActivity.configFileName, Context.MODE_PRIVATE);
		editor = sp.edit();
		// For example, id 42 reads key "42"; an absent key yields 1.
		tp = sp.getInt(hotspotId+"", 1);
		this.hotspotInfoView.updateCommentIconFir(tp);
		initData();
		initComment();
		context = this;
		handler = new MyHandler();
	}

	private void initData() {
		hotspotInfoView.showProgressBar();
		// The first request fills the detail view. The second is tagged getHotspotByType and
		// returns a Hotspot whose nested list feeds the related list.
		HotspotService.getHotspotById(hotspotId, this, this);
		HotspotService.getHotspotByIdAndType(hotspotId, this, "jingqd", "getHotspotByType", this);
	}

	/**
	 * Only shows the progress bar; any of onNetWorkComplete, onError, onException or onCancel
	 * hides it again.
	 */
	protected void initComment() {
		hotspotInfoView.showProgressBar();
	}

	/**
	 * Passes the current tp with the member id from shared values. The local flag and the
	 * preference change only after the reply in onNetWorkComplete.
	 */
	public void addNewFav() {
		if (AppMethod.isLogin(this)) {
			mid = ShareValue.getSharePreferenceInstance(HotspotInfoActivity.this).getShareValue("member_id");
			MemberService.newSaveFav(hotspotId+"", mid, tp, this);
		} else {
			requireLogin();
		}

	}

	@Override
	public void onCancel() {
		hotspotInfoView.hideProgressBar();
	}

	@Override
	public void onDbComplete(String method, Object values) {
		Out.println("HotspotInfoActivity", "onDbComplete method:"+method+",values:"+values);
		if (method.equals("getHotspotById")) {

		}
	}

	@Override
	public void onError(Exception e) {
		hotspotInfoView.hideProgressBar();
	}

	@Override
	public void onException(Exception e) {
		hotspotInfoView.hideProgressBar();
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		hotspotInfoView.hideProgressBar();
		if (method.equals("newSaveFav")) {
			ToastMsg(values.toString());
			// 成功收藏
			if (values.toString().contains("成功")) {
				// The icon is updated from the old tp, before the toggle below flips it.
				hotspotInfoView.updateCommentIcon(tp);
				// Toggle: 1 becomes 0 and is stored; any other value becomes 1 and the key is
				// removed, so a later read falls back to the default 1.
				switch(tp){
				case 1:
					tp = 0;
					editor.putInt(""+hotspotId, 0);
					editor.commit();
					break;
				default:
					tp = 1;
					editor.remove(""+hotspotId);
					editor.commit();
					break;
				}

			}
		}else if("getHotspotById".equals(method)){
			try {
				if(values != null){
					hotspotInfoView.showHotspot((Hotspot)values);
				}else{
					ToastMsg("数据为空");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if ("getHotspotByType".equals(method)) {
			if (values != null && values instanceof Hotspot) {
				List<Hotspot> list = ((Hotspot) values).getHotspots();

				if (list != null) {
					hotspotInfoView.setHotspots(list);
				}


//                更新距离值
                if (updateThread == null) {
                    // Either branch builds and starts a new thread for the latest list; the field
                    // then refers only to the newest thread.
                    updateThread = new UpdateDistanceThread(list, handler);
                    updateThread.start();
                } else {
                    updateThread = null;
                    updateThread = new UpdateDistanceThread(list, handler);
                    updateThread.start();
                }
			}

		}
	}

	@Override
	protected void onLoginSuccess() {
		// Resumes the favourite request that addNewFav deferred, then shows progress until its
		// reply arrives.
		this.addNewFav();
		hotspotInfoView.showProgressBar();
		super.onLoginSuccess();
	}

	@Override
	protected void onStop() {
		// Stops NetMediaService each time the screen leaves the foreground.
		stopService(new Intent(HotspotInfoActivity.this,NetMediaService.class));
		super.onStop();
	}

    @Override
    protected void onDestroy() {
        // View cleanup runs before the superclass teardown.
        hotspotInfoView.onDestroy();
        super.onDestroy();

    }

    /**
     * Computes distances off the main thread and reports through the activity's handler field.
     */
    private class UpdateDistanceThread extends Thread {
        private List<Hotspot> list;
        public UpdateDistanceThread(List<Hotspot> list, Handler handler) {
            this.list = list;
        }

        @Override
        public void run() {
            super.run();
            // loop() runs only while no location is known; the location callback then quits it.
            Looper.prepare();
            list = context.updateDistance(list);
            Log.i("输出", "更新距离");
            // The message carries the updated list, but handleMessage uses only what to refresh
            // the view.
            Message msg = Message.obtain();
            msg.what = UPDATA_LOCATION_MARK;
            msg.obj = list;
            handler.sendMessage(msg);
            if (context.curLocation == null) {
                Looper.loop();
            }
        }
    }

    /**
     * Created with the no-arg constructor inside onCreate, so it binds to the main thread's looper
     * and handleMessage can touch views.
     */
    private class MyHandler extends Handler {
        public MyHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATA_LOCATION_MARK) {
                hotspotInfoView.notifyDataSetChanged();
            }

        }
    }
}
