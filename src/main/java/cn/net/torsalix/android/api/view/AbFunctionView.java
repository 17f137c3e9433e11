/*
 * The type parameter is named Activity, so the activity field has that generic type, not
 * android.app.Activity.
 */
package cn.net.torsalix.android.api.view;

import android.view.View;

public abstract class AbFunctionView<Activity>{
	protected Activity activity;
	protected View view;
	
	public AbFunctionView(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * 初始化View
	 */
	public abstract void initView(View view);	
}
