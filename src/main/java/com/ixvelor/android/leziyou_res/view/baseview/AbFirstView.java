/*
 * Abstract base for a home-screen view: it holds the activity, an optional ActivityWrapper and the
 * root View that subclasses build in initView, and asks subclasses to render channel lists.
 * showView and initWeather are empty hooks a subclass may override.
 */
package com.ixvelor.android.leziyou_res.view.baseview;

import android.app.Activity;
import android.view.View;

import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.domain.Weather;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.List;

public abstract class AbFirstView {

	protected ActivityWrapper activityWrapper;

	protected Activity activity;
	
	protected View view;
	
	/**
	 * activityWrapper stays null here, so subclasses built this way must not rely on it.
	 */
	public AbFirstView(Activity activity) {
		super();
		
		this.activity = activity;
	}

	public AbFirstView(ActivityWrapper activityWrapper) {
		super();
		this.activityWrapper = activityWrapper;
		activity = activityWrapper.getActivity();
	}

	public View getView() {
		return view;
	}
	
	public abstract void initView(); 
	
	public abstract void showChannelView(List<Channel> channels) ;
	
	public <T> void showView(T t) {
		
	}
	
	
/**
 * 初始化天气数据
 */
	public void initWeather(Weather values) {
		
	}

	
	
}
