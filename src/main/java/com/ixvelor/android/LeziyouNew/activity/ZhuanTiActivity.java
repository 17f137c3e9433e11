/*
 * Hosts the topic list screen. ZhuanTiView builds the interface around this activity, and the
 * activity receives data callbacks as a TeemaxListener. Every callback hides the view's progress
 * bar, and only a non-null "getZhuanTiList" network result is passed on to showData.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.ZhuanTiView;

public class ZhuanTiActivity extends BaseActivity implements TeemaxListener{

    private static final String TAG = "ZhuanTiActivity:";
    private ZhuanTiView zhuanTiView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created right after super.onCreate; every callback below goes through this field.
        zhuanTiView = new ZhuanTiView(this);
    }
    @Override
    public void onDbComplete(String method, Object values) {
        zhuanTiView.hideProgressBar();
    }

    @Override
    public void onNetWorkComplete(String method, Object values) {
        zhuanTiView.hideProgressBar();
        if(method.equals("getZhuanTiList")){
            if(values!=null){
                zhuanTiView.showData(values);
            }
        }
    }
    @Override
    public void onException(Exception ex) {
        zhuanTiView.hideProgressBar();
    }

    @Override
    public void onError(Exception error) {
        zhuanTiView.hideProgressBar();
    }

    @Override
    public void onCancel() {
        zhuanTiView.hideProgressBar();
    }
    
}
