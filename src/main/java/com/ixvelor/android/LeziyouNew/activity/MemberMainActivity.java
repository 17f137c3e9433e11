/*
 * Hosts the member home screen: onCreate builds a MemberMain view for this activity, and each
 * onResume is forwarded to that view after the superclass runs.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.view.Window;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.MemberMain;

public class MemberMainActivity extends BaseActivity{
    private MemberMain memberMain;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        memberMain=new MemberMain(this);
    }

    protected void onResume() {
        super.onResume();
        memberMain.onResume();
    }
    
    

}
