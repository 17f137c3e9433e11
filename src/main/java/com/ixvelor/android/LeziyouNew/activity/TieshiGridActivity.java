/*
 * Hosts a TieshiGridView and receives its load callbacks. Each callback except onCancel hides the
 * progress bar and ends the pull-to-refresh state. A network reply is then either shown as a toast
 * when it is a String, or rendered in the grid when the method is "getTieshiList".
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.TieshiGridView;

/**
 * 铁士风味
 */
public class TieshiGridActivity extends BaseActivity  implements TeemaxListener {
	private TieshiGridView tieshiGridView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tieshiGridView = new TieshiGridView(this);
	}
	
	@Override
	public void onDbComplete(String method, Object values) {
		tieshiGridView.hideProgressBar();
		tieshiGridView.refreshView.onRefreshComplete();
	}
	
	
	@Override
	public void onNetWorkComplete(String method, Object values) {
		tieshiGridView.hideProgressBar();
		tieshiGridView.refreshView.onRefreshComplete();
		// A String payload is toasted whatever the method name, so it takes precedence over
		// rendering the list.
		if(values instanceof String){
			this.ToastMsg(values.toString());
		}else if(method.equals("getTieshiList")){
			try {
				tieshiGridView.showData(values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Cancel leaves the progress bar and the refresh state unchanged.
	 */
	@Override
	public void onCancel() {
		
	}

	@Override
	public void onException(Exception e) {
		tieshiGridView.hideProgressBar();
		tieshiGridView.refreshView.onRefreshComplete();		
	}

	@Override
	public void onError(Exception e) {
		tieshiGridView.hideProgressBar();
		tieshiGridView.refreshView.onRefreshComplete();	
	}
}
