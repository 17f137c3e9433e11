/*
 * Base for screen views. It keeps the Activity passed in and a View that subclasses set; getView
 * returns that View, which is null until set.
 */
package cn.net.torsalix.android.api.view;

import android.app.Activity;
import android.view.View;

public abstract class AbFirstView {
	protected Activity activity;
	protected View view;
	
	public <T> void showView(T t){
		
	}
	
	public AbFirstView(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * 初始化View
	 */
	public abstract void initView();
	
	/**
	 * 获得View
	 */
	public View getView() {
		return view;
	}
}
