/*
 * Receives Baidu cloud SDK share results through IBaiduListener. Every callback body is empty, so
 * completion with or without data, cancellation and errors all end with no action.
 */
package com.ixvelor.android.leziyou_res.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyShareListener implements IBaiduListener {
	final Handler handler = new Handler(Looper.getMainLooper()); 
	
	private Activity activity;
	
	public MyShareListener(Activity activity){
		this.activity = activity;
	} 

	@Override
	public void onCancel() {

	}


	@Override
	public void onComplete() {

	}

	@Override
	public void onComplete(JSONArray arg0) {

	}

	@Override
	public void onComplete(JSONObject arg0) {

	}

	@Override
	public void onError(BaiduException arg0) {

	}

}
