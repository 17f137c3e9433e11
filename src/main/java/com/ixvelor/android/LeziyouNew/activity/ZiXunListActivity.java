/*
 * Hosts the news list screen around ZiXunView and acts as the listener for its data callbacks.
 * Every callback logs its name and hides the view's progress bar. Cached results, errors and
 * cancellation change nothing else.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.ZiXunView;

public class ZiXunListActivity extends BaseActivity implements TeemaxListener{

    private static final String TAG = "ZiXunListActivity:";
    private ZiXunView ziXunView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before the view is built, since a window feature must be requested before any
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ziXunView = new ZiXunView(this);
    }
    @Override
    public void onDbComplete(String method, Object values) {
        Log.i("输出",TAG+"onDbComplete");
        ziXunView.hideProgressBar();
        
    }

    @Override
    public void onNetWorkComplete(String method, Object values) {
        Log.i("输出",TAG+"onNetWorkComplete: method:"+method+" values:"+values);
        ziXunView.hideProgressBar();
        // Every callback hides the progress bar. A "getNews" list is passed to the view; the
        // service's text message ("暂无数据!") is shown as a toast.
        if(values instanceof String){
            ToastMsg(values.toString());
        }else if(method.equals("getNews")){
            if(values!=null){
                ziXunView.showData(values);
            }
        }
        
    }

    @Override
    public void onException(Exception ex) {
        Log.i("输出",TAG+"onException");
        ziXunView.hideProgressBar();
        
    }

    @Override
    public void onError(Exception error) {
        Log.i("输出",TAG+"onError");
        ziXunView.hideProgressBar();
    }

    @Override
    public void onCancel() {
        Log.i("输出",TAG+"onCancel");
        ziXunView.hideProgressBar();
    }
   
}
