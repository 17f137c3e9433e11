/*
 * Shows food entries in a grid view whose data is grouped under the keys "3", "4" and "5". Replies
 * reach onNetWorkComplete, where the method name carries the key as a suffix. A getFoodList reply
 * sets that key's grid data, and an updateFoodList reply ends the pull-to-refresh and updates that
 * key's data. A String reply is treated as a message and is only shown as a toast.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.FoodGridView;

import java.util.Map;

public class FoodGridActivity extends BaseActivity implements TeemaxListener {	
	private FoodGridView foodListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		foodListView = new FoodGridView(this);		
	}

	@Override
	public void onDbComplete(String method, Object values) {
		foodListView.hideProgressBar();
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		foodListView.hideProgressBar();
		// Checked first so that a text message is never cast to Map below.
		if(values instanceof String){
			ToastMsg(values.toString());
			return;
		}
		// Only key 3 also calls showData; keys 4 and 5 only set their grid data.
		if( method.equals("getFoodList"+ "3")){
			try {
				foodListView.setFoodGridData("3",(Map<String,Object>)values);
				foodListView.showData(values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(method.equals("getFoodList"+ "4")){
			try {
				foodListView.setFoodGridData("4",(Map<String,Object>)values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(method.equals("getFoodList"+ "5")){
			try {
				foodListView.setFoodGridData("5",(Map<String,Object>)values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(method.equals("updateFoodList"+"3")){
			try {
				foodListView.refreshView.onRefreshComplete();
				foodListView.updateFoodGridData("3",(Map<String,Object>)values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(method.equals("updateFoodList"+"4")){
			try {
				foodListView.refreshView.onRefreshComplete();
				foodListView.updateFoodGridData("4",(Map<String,Object>)values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(method.equals("updateFoodList"+"5")){
			try {
				foodListView.refreshView.onRefreshComplete();
				foodListView.updateFoodGridData("5",(Map<String,Object>)values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onException(Exception e) {
		foodListView.hideProgressBar();
	}

	@Override
	public void onError(Exception e) {
		foodListView.hideProgressBar();
	}

	@Override
	public void onCancel() {
		
	}

}
