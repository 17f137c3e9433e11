/*
 * Holds one Activity. It forwards channel starts, reads and writes of stored values, and method
 * calls by name to that activity as a BaseActivity.
 */
package com.ixvelor.android.leziyou_res.wrapper;

import android.app.Activity;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.leziyou_res.domain.Channel;

/**
 * 让 leziyou_res 的界面不依赖具体 Activity:调用转给所包装的 BaseActivity
 */
public class ActivityWrapper {
	private final Activity activity;

	public ActivityWrapper(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	private BaseActivity base() {
		// Each forwarding call casts at the moment it runs, so wrapping an activity that is not a
		// BaseActivity fails with ClassCastException only on those calls; getActivity works for
		// any activity.
		return (BaseActivity) activity;
	}

	public void startActivityByChannel(Channel channel) {
		base().startActivityByChannel(channel);
	}

	public String getStoreValue(String key) {
		return base().getStoreValue(key);
	}

	public void saveStoreValue(String key, String value) {
		base().saveStoreValue(key, value);
	}

	/** 按名称调用 activity 的公有方法,args 为 null 时取无参方法 */
	public Object invoke(String method, Object... args) {
		return base().invokeMethod(activity, method, args);
	}
}
