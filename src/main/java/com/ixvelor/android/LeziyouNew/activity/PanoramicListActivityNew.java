/*
 * Activity that hides the title bar and does nothing in any of the five TeemaxListener callbacks.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.PanoramicView;

public class PanoramicListActivityNew extends  BaseActivity implements TeemaxListener {


    private PanoramicView panoramicView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before any content view is set, so it follows
        // super.onCreate directly.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Results are ignored, so a request that names this activity as its listener has no visible
     * effect.
     */
    @Override
    public void onNetWorkComplete(String method, Object values) {

    }

    @Override
    public void onDbComplete(String method, Object values) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onException(Exception e) {

    }
}
