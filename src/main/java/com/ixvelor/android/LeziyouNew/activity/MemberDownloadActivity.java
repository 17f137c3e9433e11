/*
 * Shows a member's packs once login succeeds, and hands all display work to a DownloadCenter.
 * onCreate builds the DownloadCenter and asks for login. onLoginSuccess calls initData, which
 * shows the progress bar, sets downType and requests the pack list with this activity as the
 * listener. The listener callbacks hide the progress bar and use downType to pick the display
 * method, so downType must be set before a request is sent.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.service.BaseService;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.domain.Pack;
import com.ixvelor.android.LeziyouNew.member.DownloadCenter;
import com.ixvelor.android.LeziyouNew.service.MemberService;

import java.util.List;

public class MemberDownloadActivity extends BaseActivity implements TeemaxListener{

    private static final String TAG = "MemberDownloadActivity";
    /**
     * Decides how listener results are shown: HAVE_DOWN sends them to showDownData, and any other
     * value sends them to showData.
     */
    int downType;
    public static final int NEED_DOWN = -1;
    public static final int HAVE_DOWN = 1;
    protected DownloadCenter downloadCenter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e(TAG, "start");
        downloadCenter = new DownloadCenter(this);
        requireLogin();
    }

    public void initData() {
        downloadCenter.showProgressBar();
        downType=NEED_DOWN;
        // The results come back through this activity's listener methods, which read the downType
        // set just above.
        MemberService.getPackList(activity,downType,this);
    }

    public void initHaveDownData() {
        downloadCenter.showProgressBar();
        downType=HAVE_DOWN;
        // The downloaded list goes to this anonymous callback, which passes it straight to
        // showDownData without going through the listener methods below.
        MemberService.getAudioList(new BaseService.OnCallBack<List<Pack>>() {

            @Override
            public void onSuccess(List<Pack> t) {
                downloadCenter.showDownData(t);
            }
        });
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onDestroy() {
        downloadCenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onLoginSuccess() {
        initData();
        super.onLoginSuccess();
    }

    @Override
    protected void onLoginFail() {
        finish();
        super.onLoginFail();
    }

    public void onDbComplete(String method, Object values) {
        downloadCenter.hideProgressBar();
        if(downType==HAVE_DOWN)
            downloadCenter.showDownData(values);
        else
            downloadCenter.showData(values);
    }

    public void onNetWorkComplete(String method, Object values) {
        downloadCenter.hideProgressBar();
        if(downType==HAVE_DOWN)
            downloadCenter.showDownData(values);
        else 
            downloadCenter.showData(values);
    }

    public void onException(Exception e) {
        downloadCenter.hideProgressBar();
    }

    public void onError(Exception e) {
        downloadCenter.hideProgressBar();
    }

    public void onCancel() {
        downloadCenter.hideProgressBar();
    }

}
