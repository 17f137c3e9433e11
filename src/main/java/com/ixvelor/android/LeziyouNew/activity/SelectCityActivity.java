/*
 * City picker: the layout and the data source depend on CURRENTTHEME. Theme 5 uses
 * NewSelectCityGrid and loads the full city list from the local database. Any other theme uses
 * SelectCityGrid, loads the recommended (hot) cities and starts location lookup. Either grid is
 * stored in functionView, which all callbacks and onDestroy use.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.extra.SelectCityGrid;
import com.ixvelor.android.LeziyouNew.service.AreaService;
import com.ixvelor.android.LeziyouNew.travelLine.NewSelectCityGrid;

public class SelectCityActivity extends BaseActivity implements TeemaxListener {

	private SelectCityGrid selectCityGrid;
	private static final String TAG = "SelectCityActivity";
	private String name;
	private NewSelectCityGrid newSelectCityGrid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		// functionView must be assigned before the load starts, since the load and its callbacks
		// use it.
		if (CURRENTTHEME == 5) {
			newSelectCityGrid = new NewSelectCityGrid(this);
			functionView = newSelectCityGrid;
			initAll();
		} else
		{
			selectCityGrid = new SelectCityGrid(this);
			functionView = selectCityGrid;
			initRecommend();
			selectCityGrid.initLocation();
		}
	}
	
	//初始化所有城市
	public void initAll() {
		functionView.showProgressBar();
		// Passes the current name, which is still null here unless setName was called first.
		AreaService.getDbAreaList(name, this, this);
	}
	
	
	//初始化主页显示出的城市，该城市为热门城市
	public void initRecommend() {
		functionView.showProgressBar();
		AreaService.getRecommendList(name,	this, this);
	}
	

	@Override
	public void onDbComplete(String method, Object values) {
		// A null result leaves the progress bar showing; showData errors are printed and the bar
		// is still hidden.
		if (values != null) {
			try {
				functionView.showData(values);
			} catch (Exception e) {
				e.printStackTrace();
			}
			functionView.hideProgressBar();
		}

	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		if (values != null) {
			try {
				functionView.showData(values);
			} catch (Exception e) {
				e.printStackTrace();
			}
			functionView.hideProgressBar();
		}
	}

	@Override
	public void onException(Exception e) {
		functionView.hideProgressBar();
	}

	@Override
	public void onError(Exception e) {
		functionView.hideProgressBar();
	}

	@Override
	public void onCancel() {
		functionView.hideProgressBar();
	}

	@Override
	protected void onDestroy() {
		// The grid is torn down before the activity's own onDestroy.
		functionView.onDestroy();
		super.onDestroy();
	}

	/**
	 * Used to set the name that later loads send to AreaService.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	
}
