/*
 * Lists the hotspots of one category for the current city, with filter tags and distances.
 * onCreate maps the intent's op extra through LeziyouConstant.opMap to set type and hotspotTypeId,
 * then initData requests page "1" plus a tag list for categories 2 and 6. Replies come back
 * through onNetWorkComplete by method name. List pages go to the view and to an
 * UpdateDistanceThread, which posts UPDATA_LOCATION_MARK to MyHandler on the main thread. A null
 * hotspotTypeId skips the list and tag requests; in getTagsSelectors it selects the play-tag query
 * instead.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.common.LeziyouConstant;
import com.ixvelor.android.LeziyouNew.service.HotspotService;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.HotspotOperoterType;
import com.ixvelor.android.leziyou_res.domain.Tag;
import com.ixvelor.android.leziyou_res.view.hotspot.HotspotListView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.List;
import java.util.Map;

public class HotspotListActivity extends BaseHotspotActivity implements TeemaxListener {
	private int data_status_mark = 0;
	
	private HotspotListActivity context;
	/**
	 * Category id taken from opMap. It is null when op is missing or unknown, or after
	 * setHotspotType(-1).
	 */
	public Integer hotspotTypeId;
	/**
	 * Read once in onCreate and reused for every page request.
	 */
	private String cityId;

	private HotspotOperoterType hotspotOperoterType;

	private HotspotListView functionView;
	private String title;
    /**
     * 更新位置标记
     */
    public static final int UPDATA_LOCATION_MARK = 1;
	private UpdateDistanceThread updateThread;
    private MyHandler handler;
	private static final String TAG = "HotspotListActivity：";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		functionView = new HotspotListView(new ActivityWrapper(activity));
		context = this;
		String op = getIntent().getStringExtra("op");
		if (op != null) {
			// The lookup is upper-case, so "abc" and "ABC" hit the same entry. An unknown op
			// leaves type unchanged and hotspotTypeId null.
			hotspotOperoterType = LeziyouConstant.opMap.get(op.toUpperCase());
			if (hotspotOperoterType != null) {
				type = hotspotOperoterType.getHotspotCode();
				// The tag type id passes through its text form, so it must print as a decimal in
				// int range, or valueOf throws NumberFormatException.
				hotspotTypeId = Integer.valueOf(""+ hotspotOperoterType.getTagTypeId());
				Log.i("输出", "HotspotListActivity： hotspotTypeId:"+hotspotTypeId);
				functionView.setSearchType(hotspotTypeId);
			}
		}
		title = getIntent().getStringExtra("title");
		cityId = ShareValue.getSharePreferenceInstance(activity).getShareValue("cityId");
		if (!AppMethod.isEmpty(title)) {
			functionView.setTitle(title);
		}

        handler = new MyHandler();
		initData("1");
	}

	/**
	 * start is the page number as text, and only page "1" shows the progress bar.
	 */
	public void initData(String start) {
		Log.i("输出", "HotspotListActivity：:initData");
		if(start.equals("1")){
			functionView.showProgressBar();
		}
		if(hotspotTypeId!=null){
			// String.valueOf turns a null cityId into the text "null".
			HotspotService.getHotspotsByUrl(hotspotTypeId, type,String.valueOf(cityId), start, this, this);
			// Tag lists are requested on every call, later pages included. Category 2 uses the
			// generic tag list, 6 uses the hotel list, and any other category requests none.
			if(hotspotTypeId.intValue()==2){
				HotspotService.getTagList("2",this);
			}else if(hotspotTypeId.intValue()==6){
				HotspotService.getHotelTagList(this);
			}
		}
		
	}

	public void freshDbData() {
	}

	/**
	 * Only logs; unlike onError it leaves the progress bar as it is.
	 */
	@Override
	public void onCancel() {
        Log.i("输出", "HotspotListActivity：onCancel");
	}

	@Override
	public void onDbComplete(String method, Object values) {
	}

	@Override
	public void onError(Exception arg0) {
		Log.i("输出", "HotspotListActivity：onError");
		functionView.hideProgressBar();
	}

	@Override
	public void onException(Exception arg0) {
		Log.i("输出", "HotspotListActivity：onException");
		functionView.hideProgressBar();
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity, "暂无数据！",
						Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		Log.i("输出", "HotspotListActivity：" +
				"onNetWorkComplete：" + "method:" + method + " values:" + values);
		functionView.hideProgressBar();
		try {
			if (method.equals("getHotspotsByUrl")) {
				// The reply is a map whose "list" entry holds the hotspots. A reply of another
				// type throws a cast error that lands in the catch below and shows the no-data
				// toast.
				Map<String, Object> map = (Map<String, Object>) values;
				functionView.showData(map);

                if (updateThread == null) {
                    // Either branch starts a fresh thread for this page's list and replaces the
                    // field's reference.
                    updateThread = new UpdateDistanceThread((List<Hotspot>) map.get("list"), handler);
                    updateThread.start();
                } else {
                    updateThread = null;
                    updateThread = new UpdateDistanceThread((List<Hotspot>) map.get("list"), handler);
                    updateThread.start();
                }
			}else if(method.equals("getTaglist")){
				functionView.showTag((List)values);
				Out.println("HotspotListActivity：", "tag size:"+((List)values).size());
			}else if(method.equals("getHotspotByTag")){
				Log.i("qlsl", "getHotspotByTag返回");
				functionView.updateData((List)values);
			}
		}catch(Exception e){
			e.printStackTrace();
			onException(e);
		}finally{
			// Runs for any method, even if an earlier step threw.
			if(functionView.refreshListView!=null)
				functionView.refreshListView.onRefreshComplete();
		}
		
	}
	
	/**
	 * Expects at least three tags, one per filter slot; a shorter list throws
	 * IndexOutOfBoundsException. Nothing is sent without a category.
	 */
	public void getHotspotByTag(List<Tag> tag){
		if(hotspotTypeId!=null){
			HotspotService.getHotspotByTag(hotspotTypeId, tag.get(0),tag.get(1),tag.get(2),this);
		}
	}
	
	public void setHotspotType(Integer hotspotTypeId){
		// The comparison unboxes the argument, so null throws NullPointerException; -1 clears the
		// category.
		if(hotspotTypeId==-1){
			this.hotspotTypeId = null;
		}else{
			this.hotspotTypeId = hotspotTypeId;
		}
	}
	/**
	 * 获取模板列表
	 */
	public void getTagsSelectors(){
		String areaId = ShareValue.getSharePreferenceInstance(
				activity).getShareValue("cityId");
		String username = "133";
		if(hotspotTypeId!=null){
			// Category 7 is rewritten to 8 in the field itself, so later list and tag requests
			// also use 8.
			if(hotspotTypeId.intValue()==7){
				hotspotTypeId = 8;
			}
			HotspotService.getTagsSelects(getDatabaseHelper(), 
				this, String.valueOf(hotspotTypeId), areaId, username);
		}else{
			HotspotService.getPlayTagsSelects(getDatabaseHelper(), 
					this, areaId, username);
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		functionView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		functionView.onPause();
	}

	@Override
	public void onDestroy() {
		// Here the superclass teardown runs before the view's.
		super.onDestroy();
		functionView.onDestroy();
	}
    /**
     * Bound to the main thread's looper because it is created in onCreate; a refresh message
     * redraws the list.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        public MyHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATA_LOCATION_MARK) {
                functionView.notifyDataSetChanged();
            }

        }
    }


    /**
     * Same pattern as the detail screen: loop() runs only until the location callback quits it.
     */
    private class UpdateDistanceThread extends Thread {
        private List<Hotspot> list;

        public UpdateDistanceThread(List<Hotspot> list, Handler handler) {
            this.list = list;
        }

        @Override
        public void run() {
            super.run();
            Looper.prepare();
            // updateDistance runs on this worker thread after Looper.prepare; the result rides in
            // msg.obj, which handleMessage does not read.
            list = context.updateDistance(list);
            Log.i("输出", "更新距离");
            Message msg = Message.obtain();
            msg.what = UPDATA_LOCATION_MARK;
            msg.obj = list;
            handler.sendMessage(msg);
            // When a location already exists, the thread ends right after posting.
            if (context.curLocation == null) {
                Looper.loop();
            }
        }
    }
}
