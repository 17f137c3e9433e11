/*
 * Same base helper as FragFunctionView, but for BaseActivity hosts. Subclasses assign view, call
 * initCommenView to bind the progress bar, title and back button, and implement showData. Unlike
 * FragFunctionView, it keeps the back button only as a local. It also posts progress-bar
 * visibility changes through runOnUiThread, so worker threads may call showProgressBar and
 * hideProgressBar. The keyboard hiding still runs on the calling thread.
 */
package com.ixvelor.android.LeziyouNew.baseView;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.net.torsalix.android.api.view.AbFunctionView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.wenzhou.R;

import java.io.Serializable;

public abstract class FunctionView<T extends BaseActivity> extends AbFunctionView<T> implements Serializable{
	private static final long serialVersionUID = 1L;
	public View progressBar;
	public TextView title;
	public FunctionView(T activity) {
		super(activity);
	}
	
	/**
	 * Must run after view is set. WeatherView's initView writes to title, so this has to come
	 * first.
	 */
	public void initCommenView(){
		progressBar=view.findViewById(R.id.ProgessBar_layout);
		title=(TextView)view.findViewById(R.id.tv_title);
		View backView=view.findViewById(R.id.btn_back);
		if(backView!=null)
		backView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.finish();
				
			}
		});
	}
	public DatabaseHelper getHelper(){
		return new DatabaseHelper((Context)activity);
	}
	
	public void onDestroy() {
		
	}

	public void setOnClickListener(View.OnClickListener listener) {
		
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		
	}
	public View getView() {
		return view;
	}
	public void setTitle(String name){
		if(!AppMethod.isEmpty(name)){
			if(title!=null){
				title.setText(name);
			}
		}
	}
	public void showProgressBar() {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(activity.getCurrentFocus()!=null){
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),0);
		}
		if (progressBar!=null) {
			
				// Posted rather than set directly, so callers off the UI thread do not touch the
				// view. The change may therefore land after this method returns.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						progressBar.setVisibility(View.VISIBLE);
					}
				});
		}
	}

	public void hideProgressBar() {
		if (progressBar!=null) {
			// Posted for the same reason as in showProgressBar. A hide queued after a show runs
			// after it.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					progressBar.setVisibility(View.GONE);
				}
			});
		}
	}
	
	public abstract <T> void showData(T ...t) throws Exception;

}
