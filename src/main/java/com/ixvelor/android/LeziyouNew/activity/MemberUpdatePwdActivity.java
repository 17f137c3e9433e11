/*
 * Lets a logged-in member change the password. onCreate builds the UpdatePwd view and asks for
 * login, and a failed login finishes the activity. updatePwd shows the progress bar and sends the
 * old and new passwords along with the member id from shared preferences. The listener callbacks
 * hide the progress bar and show the text of the updatePassword reply as a toast.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.member.UpdatePwd;
import com.ixvelor.android.LeziyouNew.service.MemberService;
import com.ixvelor.android.leziyou_res.common.ShareValue;

public class MemberUpdatePwdActivity extends BaseActivity implements
        TeemaxListener {
    private UpdatePwd updatePwd;
    private static final String TAG= "MemberUpdatePwdActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e(TAG, "start");
        updatePwd = new UpdatePwd(this);
        
        requireLogin();
    }
    
    /**
     * Expects login to have stored member_id in shared preferences; this activity is the listener,
     * so the reply arrives at onNetWorkComplete.
     */
    public void updatePwd(String oldPwd,String newPwd){
        updatePwd.showProgressBar();
        String member_id = ShareValue.getSharePreferenceInstance(activity)
                .getShareValue("member_id");
        
        MemberService.updatePassword(member_id, oldPwd, newPwd, this);
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
    }

    @Override
    protected void onLoginFail() {
        finish();
        super.onLoginFail();
    }

    @Override
    public void onDbComplete(String method, Object values) {

    }

    @Override
    public void onNetWorkComplete(String method, Object values) {
        updatePwd.hideProgressBar();
        // Only a non-null updatePassword reply is shown, as a toast of its text, and the activity
        // stays open in either case.
        if ("updatePassword".equals(method)) {
            if (values != null) {
                ToastMsg(values.toString());
            }
        }
    }

    @Override
    public void onException(Exception e) {
        updatePwd.hideProgressBar();
    }

    @Override
    public void onError(Exception e) {
        updatePwd.hideProgressBar();
    }

    @Override
    public void onCancel() {
        updatePwd.hideProgressBar();
    }

}
