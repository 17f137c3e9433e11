/*
 * Shows member messages behind a login check. onCreate stores a MemberMessage view in the
 * inherited functionView field and asks for login, and a failed login finishes the activity.
 * onDestroy calls the view's onDestroy before the superclass runs.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.member.MemberMessage;

public class MemberMessageActivity extends BaseActivity{

    private static final String TAG = "MemberMessageActivity";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e(TAG, "start");
        functionView=new MemberMessage(this);
        requireLogin();
    }

    protected void onDestroy() {
        functionView.onDestroy();
        super.onDestroy();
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

}
