/*
 * Loads an official microblog account's profile and one page of its posts, and hands both to a
 * WeiboOfficial view object built with this activity. initData shows the progress bar and starts
 * both requests at once. Both results come back through onNetWorkComplete, which tells them apart
 * by serviceName.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.baseView.WeiboOfficial;
import com.ixvelor.android.LeziyouNew.service.WeiboStatusService;
import com.ixvelor.android.leziyou_res.domain.WeiboInfo;

public class WeiboOfficialActivity extends BaseActivity implements TeemaxListener {
    private static final String TAG = "WeiboOfficialActivity";
    WeiboOfficial weiboOfficial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e(TAG, "start");
        weiboOfficial = new WeiboOfficial(this);
        initData();
    }

    /**
     * Page number sent with the status request; setPage changes which page the next initData call
     * fetches.
     */
    int page = 1;

    public void initData() {
        weiboOfficial.showProgressBar();
        WeiboStatusService.getWeiboInfo(this);
        WeiboStatusService.getWeiboStatus(page, this);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onDbComplete(String serviceName, Object object) {

    }

    @Override
    public void onNetWorkComplete(String serviceName, Object object) {
        // Every callback hides the progress bar, so with two requests in flight the first one to
        // finish hides it while the other may still be pending.
        weiboOfficial.hideProgressBar();
        // Service names other than the two handled here are ignored; serviceName must not be null,
        // because equals is called on it.
        if (serviceName.equals("getWeiboInfo")) {
            weiboOfficial.setWeiboInfo((WeiboInfo) object);
        } else if (serviceName.equals("getWeiboStatus")) {
            weiboOfficial.showData(object);
        }
    }

    @Override
    public void onException(Exception e) {
        weiboOfficial.hideProgressBar();
    }

    @Override
    public void onError(Exception e) {
        weiboOfficial.hideProgressBar();
    }

    @Override
    public void onCancel() {
        weiboOfficial.hideProgressBar();
    }


}
