/*
 * Screen that shows the about-us content. After BaseActivity's setup, it assigns an AboutUs
 * instance bound to this activity to the inherited functionView.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.setting.AboutUs;

public class AboutUsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		functionView = new AboutUs(this);
	}
}
