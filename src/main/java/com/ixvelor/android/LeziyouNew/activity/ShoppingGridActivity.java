/*
 * Hosts a ShoppingGridView and receives its load callbacks. Each callback except onCancel hides
 * the progress bar and ends the pull-to-refresh state. A network reply is then either shown as a
 * toast when it is a String, or rendered in the grid when the method is "getShoppingList".
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.ShoppingGridView;

/**
 * 购物
 */
public class ShoppingGridActivity extends BaseActivity implements TeemaxListener {
	private ShoppingGridView shoppingGridView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shoppingGridView = new ShoppingGridView(this);
	}
	
	@Override
	public void onDbComplete(String method, Object values) {
		shoppingGridView.hideProgressBar();
		shoppingGridView.refreshView.onRefreshComplete();
	}
	
	
	@Override
	public void onNetWorkComplete(String method, Object values) {
		shoppingGridView.hideProgressBar();
		shoppingGridView.refreshView.onRefreshComplete();
		// A String payload is toasted whatever the method name, so it takes precedence over
		// rendering the list.
		if(values instanceof String){
			this.ToastMsg(values.toString());
		}else if(method.equals("getShoppingList")){
			try {
				shoppingGridView.showData(values);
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
		shoppingGridView.hideProgressBar();
		shoppingGridView.refreshView.onRefreshComplete();		
	}

	@Override
	public void onError(Exception e) {
		shoppingGridView.hideProgressBar();
		shoppingGridView.refreshView.onRefreshComplete();	
	}
}
