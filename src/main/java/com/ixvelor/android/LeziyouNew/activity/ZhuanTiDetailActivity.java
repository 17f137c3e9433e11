/*
 * Hosts the topic detail screen around ZhuanTiDetailView and acts as the listener for its data
 * callbacks. Every callback hides the progress bar. A non-null "getZhuanTiNewDetail" network
 * result is unpacked into its topic list and shown.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.entity.TopicList;
import com.ixvelor.android.LeziyouNew.entity.ZhuanTiDetailNew;
import com.ixvelor.android.LeziyouNew.view.ZhuanTiDetailView;

import java.util.List;

public class ZhuanTiDetailActivity extends BaseActivity implements TeemaxListener{

    private static final String TAG = "ZhuanTiDetailActivity：";
    private ZhuanTiDetailView zhuanTiDetailView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zhuanTiDetailView = new ZhuanTiDetailView(this);
    }
    @Override
    public void onDbComplete(String method, Object values) {
        zhuanTiDetailView.hideProgressBar();
    }

    @Override
    public void onNetWorkComplete(String method, Object values) {
        zhuanTiDetailView.hideProgressBar();
        if(method.equals("getZhuanTiNewDetail")){
            if(values!=null){
                // For this method name, values must be a ZhuanTiDetailNew; any other type throws
                // ClassCastException here.
                ZhuanTiDetailNew zhuanTiDetail = (ZhuanTiDetailNew)values;
                List<TopicList> topicList = zhuanTiDetail.getList_topicList();
                // showData takes an array of lists, and Java cannot create a generic array
                // directly. A raw one-element List[] holding the single topic list is therefore
                // cast to List<TopicList>[].
                zhuanTiDetailView.showData((List<TopicList>[]) new List[]{topicList});
            }
        }
    }
    @Override
    public void onException(Exception ex) {
        zhuanTiDetailView.hideProgressBar();
    }

    @Override
    public void onError(Exception error) {
        zhuanTiDetailView.hideProgressBar();
    }

    @Override
    public void onCancel() {
        zhuanTiDetailView.hideProgressBar();
    }
}
