/*
 * Opens the step detail screen by building a StepDetailView around this activity; the class has no
 * other behaviour.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.StepDetailView;

public class StepDetailActivity extends BaseActivity
{
	private StepDetailView stepDetailView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		stepDetailView=new StepDetailView(this);
	}
}
