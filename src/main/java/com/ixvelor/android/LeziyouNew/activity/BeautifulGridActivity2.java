/*
 * Hosts a BeautifulGridView2 and serves as the TeemaxListener for its requests. Every callback
 * first hides the view's progress bar. Network results are routed by method name to the grid list
 * (showData) or to a single item (showDataItem). A result whose string form equals the no-data
 * message is shown as a toast instead of being passed to the view.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.BeautifulGridView2;

public class BeautifulGridActivity2 extends BaseActivity implements TeemaxListener {
	private static final String TAG="BeautifulImgActivity："; 
	public  BeautifulGridView2 beautifulGridView ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Created in onCreate, before any request callback can arrive; every callback below
		 // dereferences this field.
		 beautifulGridView = new BeautifulGridView2(this);
	
	}

	@Override
	public void onDbComplete(String method, Object values) {
		beautifulGridView.hideProgressBar();
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		beautifulGridView.hideProgressBar();
	
		if (method.equals("getBeautifulGridList")) {
			if (values.toString().equals("暂无数据!")) {
				ToastMsg("暂无数据!");
			
			} else {
				beautifulGridView.showData(values);
			}
		} else if (method.equals("getBeautyDetail")) {
			if (values.toString().equals("暂无数据!")) {
				ToastMsg("暂无数据!");
			} else {
				beautifulGridView.showDataItem(values);
			}
		}
	}


	@Override
	public void onException(Exception e) {
		beautifulGridView.hideProgressBar();
	}

	@Override
	public void onError(Exception e) {
		beautifulGridView.hideProgressBar();
	}

	@Override
	public void onCancel() {
		beautifulGridView.hideProgressBar();
	}
}
