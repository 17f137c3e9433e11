/*
 * Loads area records from the local database or from the remote city service, each on a background
 * thread, and reports them to a TeemaxListener. The two database lookups share a filter of level
 * "3" and published. getDbAreaList uses an AsyncTask and calls the listener directly on
 * completion. getRecommendList and getAreaList instead post message codes through a TeemaxHanndle
 * obtained from getHandler.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.HandlerThread;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.SystemConfig;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.leziyou_res.domain.Area;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AreaService extends BaseService {

	public static void getDbAreaList(String name,final Context context,
			final TeemaxListener listener) {
		AsyncTask<String, Integer, List<Area>> task = new AsyncTask<String, Integer, List<Area>>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected List<Area> doInBackground(String... params) {
				List<Area> data = null;
				try {
					// The Area serves as a query example: level "3" and isPub 1 form the filter,
					// combined with the name passed as the task parameter.
					Area area = new Area();
					area.setLevel(String.valueOf("3"));
					area.setIsPub(1);
					
					data = AppMethod.getHelper(context).getAreaDao()
							.getAreaByName(area,params[0]);
				} catch (SQLException e) {
					e.printStackTrace();
				} finally {
					// Runs in finally so the helper is released whether or not the query throws.
					OpenHelperManager.releaseHelper();
				}
				return data;
			}
			@Override
			protected void onPostExecute(List<Area> result) {
				// A failed query leaves data null, and then the listener is not called at all, so
				// this path has no failure callback.
				if (result != null) {
					listener.onDbComplete("getDbAreaList", result);
				}
				super.onPostExecute(result);
			}
		};
		task.execute(name);
	}

	public static void getRecommendList(final String name,final Activity activity,
			final TeemaxListener listener) {
		final TeemaxHanndle hanndle = getHandler(listener, "getRecommendList");
		// run is overridden, so this HandlerThread does its work once and exits without starting a
		// Looper.
		HandlerThread thread = new HandlerThread("getRecommendList") {
			@Override
			public void run() {
				DatabaseHelper dh = OpenHelperManager.getHelper(activity,
						DatabaseHelper.class);
				Area area = new Area();
				area.setIsPub(1);
				area.setLevel(String.valueOf("3"));
				// Same filter as getDbAreaList, narrowed to recommended areas.
				area.setIsRecommend(1);
				try {
					List<Area> entryList = dh.getAreaDao().getAreaByName(area, name);
					// Success and failure reach the listener as message codes through the handler,
					// carrying either the list or the exception.
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, entryList);
				} catch (SQLException e) {
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_FAIL, e);
					e.printStackTrace();
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}
		};
		thread.start();
	}

	/**
	 * 获得所有的城市信息
	 * 
	 * @param countryId
	 * @param provinceId
	 * @param listener
	 */
	public static void getAreaList(final String countryId,final String provinceId, final TeemaxListener listener) {

		final TeemaxHanndle handler = getHandler(listener, "getAreaList");

		HandlerThread thread = new HandlerThread("get_area_list") {
			@Override
			public void run() {

				HttpProtocol hp = openHttpProtocol();
				hp.setUrl(SystemConfig.getLeziyouUrl());
				try {
					JSONObject json = hp.setService("city").setMethod("jsonList")
							.setUrl(SystemConfig.getLeziyouUrl())
							.addParam("city.country.id","0")
							.addParam("city.province.id","0")
							.get();
					// A non-empty cities array sends the parsed list, while an empty or missing
					// array sends the success code with no data. Any exception sends the failure
					// code, and a null response sends nothing.
					if (null != json) {
						JSONArray cities = json.getJSONArray("cities");
						if (null != cities && cities.size() > 0) {
							List<Area> areas = new ArrayList<Area>();
							for (Object city : cities) {

								// Each element is cast to JSONObject, so an element that is not an
								// object throws and ends in the failure message.
								Area area = new Area((JSONObject) city);
								areas.add(area);
							}
							handler.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,areas);
							return;
						} else {
							handler.sendEmptyMessage(BaseConstant.MSG_NET_DATA_SUCCESS);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
				}
			}
		};
		thread.start();
	}
}
