/*
 * Runs the member registration screen: a MemberRegist view sends the request, and this activity
 * receives the result as the listener. Every callback hides the progress bar. A memberRegister
 * reply is shown as a toast, and only an exact match with the success text ends the activity with
 * RESULT_OK for the caller.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.MemberRegist;

public class MemberRegistActivity extends BaseActivity implements TeemaxListener{
    private MemberRegist memberRegist;
    
    private static final String TAG = "MemberRegistActivity";
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        memberRegist = new MemberRegist(this);
    }

    public void onDbComplete(String method, Object values) {
        Log.i("输出", TAG+"onDbComplete");
    }

    public void onNetWorkComplete(String method, Object values) {
        memberRegist.hideProgressBar();
        Log.i("输出", TAG+"onNetWorkComplete："
                +"method:"+method+" values:"+values);
        if (method.equals("memberRegister")) {
            // A null reply shows a fixed failure toast instead, and the activity stays open.
            if (values != null) {
                ToastMsg(values.toString());
                if(values.toString().equals("注册成功!")){
                    setResult(RESULT_OK);
                    finish();
                }
            }else{
                ToastMsg("注册失败,请稍后再试");
            }
        }
    }

    public void onException(Exception e) {
        Log.i("输出", TAG+"onException");
        memberRegist.hideProgressBar();
    }

    public void onError(Exception e) {
        Log.i("输出", TAG+"onError");
        memberRegist.hideProgressBar();
    }

    public void onCancel() {
        Log.i("输出", TAG+"onCancel");
        memberRegist.hideProgressBar();
    }
    
    
}
