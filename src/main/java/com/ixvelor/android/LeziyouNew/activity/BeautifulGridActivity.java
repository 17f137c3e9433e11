/*
 * Shows a grid screen backed by BeautifulGridView, which onCreate creates with this activity, and
 * routes service callbacks to that view. Every callback first hides the view's progress bar. For
 * getBeautifulGridList and getBeautyDetail, a result whose text equals the no-data message becomes
 * a toast, and any other result goes to showData or showDataItem.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.BeautifulGridView;

public class BeautifulGridActivity extends BaseActivity implements TeemaxListener {
	private static final String TAG = "BeautifulImgActivity：";
	
	public BeautifulGridView  beautifulGridView;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be created before any callback arrives, because every callback uses it.
		beautifulGridView = new BeautifulGridView(this);
	}

	@Override
	public void onDbComplete(String methodName, Object values) {
		beautifulGridView.hideProgressBar();
	}

	@Override
	public void onNetWorkComplete(String methodName, Object values) {
		beautifulGridView.hideProgressBar();
		// Any other method name only hides the progress bar.
		if(methodName.equals("getBeautifulGridList")){
			if(values.toString().equals("暂无数据!")){
				ToastMsg("暂无数据!");
			}else{
				beautifulGridView.showData(values);
			}
			
		}else if(methodName.equals("getBeautyDetail")){
			// The detail result gets the same no-data check as the list result, then goes to
			// showDataItem.
			if(values.toString().equals("暂无数据!")){
				ToastMsg("暂无数据!");
			}else{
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
