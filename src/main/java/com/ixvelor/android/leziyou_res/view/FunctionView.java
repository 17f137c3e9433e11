/*
 * Lets subclasses of FragFunctionView be built from an ActivityWrapper, keeping the wrapper for
 * their own use.
 */
package com.ixvelor.android.leziyou_res.view;

import android.app.Activity;

import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

/**
 * leziyou_res 界面的基类:公共部分(标题、进度条、提示等)同 FragFunctionView,activity 取自 ActivityWrapper
 */
public abstract class FunctionView<T extends Activity> extends FragFunctionView<T> {
	private static final long serialVersionUID = 1L;

	/**
	 * transient, so the wrapper is not serialized and is null in a deserialized copy.
	 */
	protected transient ActivityWrapper activityWrapper;

	@SuppressWarnings("unchecked")
	public FunctionView(ActivityWrapper activityWrapper) {
		// The cast to T is unchecked, so a wrapper holding a different Activity type fails only
		// later, where the concrete type is used.
		super((T) activityWrapper.getActivity());
		this.activityWrapper = activityWrapper;
	}
}
