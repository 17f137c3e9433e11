/*
 * Shows a list of panoramas through PanoramicListView, which wraps this activity. onCreate sets
 * the view title from the "title" extra and reads cityId from shared preferences. It then calls
 * initData("Y"), which shows the progress bar and asks PanoramicService for the list, with this
 * activity as the listener. onNetWorkComplete hides the progress bar, then shows a List result or
 * puts any other value in a toast.
 */
package com.ixvelor.android.LeziyouNew.activity;

import java.util.List;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.service.PanoramicService;
import com.ixvelor.android.leziyou_res.view.hotspot.PanoramicListView;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

public class PanoramicListActivity extends BaseHotspotActivity implements TeemaxListener {
    private static final String TAG = "PanoramicListActivity";
    private PanoramicListView panoramic_list;
    private Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Kept so that initData can pass this activity to the service call.
        context = this;
        panoramic_list = new PanoramicListView(new ActivityWrapper(activity));
        title = getIntent().getStringExtra("title");
        cityId = ShareValue.getSharePreferenceInstance(activity).getShareValue("cityId");
        // The list view's title is changed only when the extra is non-empty.
        if(!AppMethod.isEmpty(title)) {
        	panoramic_list.setTitle(title);
        }
        initData("Y");
    }

    @Override
    public void onNetWorkComplete(String method, Object values) {
        panoramic_list.hideProgressBar();
        // A List goes to the view; any other value, including null, is turned into a string and
        // shown in a toast, so null shows "null".
        if (values instanceof List) {
            try {
                panoramic_list.showData(values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastMsg(String.valueOf(values));
        }
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onDbComplete(String method, Object values) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onException(Exception e) {

    }

    public void initData(String flag) {
        // Only "Y" shows the progress bar, so other flags reload without it; a null flag throws at
        // equals.
        if(flag.equals("Y")) {
    	    panoramic_list.showProgressBar();
    	}
        // The service is called with the fixed argument "232" and this activity as listener, so
        // the result arrives in onNetWorkComplete.
        PanoramicService.getPanoramicList2("232",context,this);
    }
}
