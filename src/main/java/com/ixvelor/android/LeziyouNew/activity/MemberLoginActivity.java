/*
 * Runs the member login screen: a MemberLogin view sends the requests, and this activity receives
 * their results as the listener. For memberLogin and weiboLogin replies, the returned message is
 * shown as a toast. Only an exact match with the success text ends the activity with RESULT_OK. A
 * successful return from request 1001 logs in again with the name and password stored in shared
 * preferences.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.MemberLogin;
import com.ixvelor.android.leziyou_res.common.ShareValue;

public class MemberLoginActivity extends BaseActivity implements TeemaxListener{
    private static final String TAG = "MemberLoginActivity :";
    
    private MemberLogin login;
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        login = new MemberLogin(this);
    }

    public void onDbComplete(String method, Object values) {
        Log.i("输出", TAG+"onDbComplete");
    }

    public void onNetWorkComplete(String method, Object values) {
        Log.i("输出", TAG+"onNetWorkComplete："
                +"method:"+method+" values:"+values);
        login.hideProgressBar();
        // Both branches call toString on values, so they expect a non-null reply message; any
        // other method name only hides the progress bar.
        if (method.equals("memberLogin")) {
            ToastMsg(values.toString());
            if(values.toString().equals("登录成功!")){
                setResult(RESULT_OK);
                finish();
            }
        } else if ("weiboLogin".equals(method)) {
            ToastMsg(values.toString());
            if(values.toString().equals("登录成功!")){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    public void onException(Exception e) {
        Log.i("输出", TAG+"onException");
        login.hideProgressBar();
    }

    public void onError(Exception e) {
        Log.i("输出", TAG+"onError");
        login.hideProgressBar();
    }

    public void onCancel() {
        login.hideProgressBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // returning from registration: log in with the stored credentials
                case 1001:
                    String nickname=ShareValue.getSharePreferenceInstance(activity).getShareValue("member_name");
                    String password=ShareValue.getSharePreferenceInstance(activity).getShareValue("member_password");
                    login.doServiceLogin(nickname,password);
                    break;
                
            }
        }
        // The superclass is called for every result, including non-OK codes and request codes
        // other than 1001.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    
}
