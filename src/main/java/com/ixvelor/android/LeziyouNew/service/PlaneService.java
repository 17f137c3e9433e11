/*
 * Fetches flight listings between two cities on a given date from one HTTP endpoint and reports
 * the outcome to the caller's listener through the TeemaxHanndle that getHandler returns. Each
 * public method starts its own HandlerThread, so the caller returns at once and the request and
 * parsing run on that thread. Both methods build the same query: the start city, then "&end=", the
 * end city, "&date=", the date, and KEY last. getPlaneByCityInfo binds each "result" element to
 * PlaneSearch by property name, while selectPlaneByCityInfo copies fourteen named keys by hand.
 * The two send different payloads for a null or empty reply, so a listener has to know which
 * method it called.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Activity;
import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxException;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.PlaneSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询机票信息
 *
 */
public class PlaneService extends BaseService {
	private static final String TAG = "PlaneService";
	/**
	 * The start city is appended right after this prefix, so the prefix has to end with "start="
	 * for the query to form.
	 */
	private static final String URL = "http://apis.juhe.cn/plan/bc?start=";
	/**
	 * Kept as a separate constant and appended last, so the log line below can remove it with a
	 * single replace.
	 */
	private static final String KEY = "&key=YOUR_JUHE_API_KEY";

	public static void getPlaneByCityInfo(final String start,
			final String end, final String date, TeemaxListener listener) {
		final TeemaxHanndle hanndle = getHandler(listener, "getFlightList");
		// No value is URL-encoded. For example, start "SHA" and end "PEK" give URL +
		// "SHA&end=PEK&date=" + date + KEY, and a value holding '&' or a space would change the
		// query.
		final String url = URL + start + "&end=" + end + "&date=" + date + KEY;
		// Logs the request without the key fragment by replacing KEY with an empty string.
		Log.i("输出", "uri:" + url.replace(KEY, ""));
		// run() is overridden, so this body runs on the new thread in place of HandlerThread's
		// usual looper loop, and the thread ends after one request.
		new HandlerThread("getFlightList") {
			@Override
			public void run() {
				Log.e(TAG, "getFlightList");
				Log.e(TAG, start);
				Log.e(TAG, end);
				final HttpProtocol httpProtocol = new HttpProtocol();
				try {
					JSONObject jo = httpProtocol.setUrl(url).get();
					// A null body and an empty or missing "result" both send success with a null
					// payload, so the listener cannot tell them apart.
					if (jo == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					else {
						JSONArray data = jo.getJSONArray("result");
						if (data != null && data.size() > 0) {
								List<PlaneSearch> list = new ArrayList<PlaneSearch>();
								for (Object object : data) {
									// The cast expects every element of "result" to be a JSON
									// object.
									JSONObject jsonObject = (JSONObject) object;
									// fastjson binds the keys to PlaneSearch properties by name
									// and ignores keys that have no matching property.
									PlaneSearch baggage = JSONObject
											.toJavaObject(jsonObject,
													PlaneSearch.class);
									list.add(baggage);
								}
								Log.e(TAG, "list.size:" + list.size());
								hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
						} else {
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}
				} catch (TeemaxException e) {
					// Only TeemaxException is caught here. It is sent as MSG_NET_DATA_FAIL with
					// the exception as payload, so the listener can inspect the cause.
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
				}
			};
		}.start();
	}

	// 航班查询
	public static void selectPlaneByCityInfo(final String start,
			final String end, final String date, TeemaxListener listener,
			Activity activity) {
		// Sends the same request as getPlaneByCityInfo, with different replies. A null response
		// sends "暂无数据!", and a missing or empty "result" sends an empty list. An exception is
		// printed and sent with 257.
		final TeemaxHanndle hanndle = getHandler(listener,
				"selectPlaneByCityInfo");

		new HandlerThread("selectPlaneByCityInfo") {
			@Override
			public void run() {
				try {
					String url = URL + start + "&end=" + end + "&date=" + date
							+ KEY;
					HttpProtocol httpProtocol = new HttpProtocol();
					JSONObject jo = httpProtocol.setUrl(url).get();
					if (jo == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
						return;
					}
					
					// The list starts empty, so a missing or empty "result" still sends a list and
					// never null.
					ArrayList<PlaneSearch> result = new ArrayList<PlaneSearch>();
					JSONArray jsonArray = jo.getJSONArray("result");
					if (jsonArray != null && jsonArray.size() > 0) {
						for (int i = 0; i < jsonArray.size(); i++) {
							JSONObject JsonObject = jsonArray.getJSONObject(i);
							PlaneSearch p = new PlaneSearch();
							// getString returns null for a key that is absent, so a partial record
							// still becomes a PlaneSearch, with null in those fields. The keys are
							// matched case-sensitively as written.
							p.setAirline(JsonObject.getString("Airline"));
							p.setAirlineCode(JsonObject.getString("AirlineCode"));
							p.setArrCity(JsonObject.getString("ArrCity"));
							p.setArrCode(JsonObject.getString("ArrCode"));
							p.setArrTerminal(JsonObject.getString("ArrTerminal"));
							p.setArrTime(JsonObject.getString("ArrTime"));
							p.setDepCity(JsonObject.getString("DepCity"));
							p.setDepCode(JsonObject.getString("DepCode"));
							p.setDepTerminal(JsonObject.getString("DepTerminal"));
							p.setDepTime(JsonObject.getString("DepTime"));
							p.setFlightDate(JsonObject.getString("FlightDate"));
							p.setFlightNum(JsonObject.getString("FlightNum"));
							p.setOnTimeRate(JsonObject.getString("OnTimeRate"));
							p.setPEKDate(JsonObject.getString("PEKDate"));
							result.add(p);
						}
					}
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, result);
				} catch (Exception e) {
					// Unlike getPlaneByCityInfo, any Exception is caught here, including cast and
					// parse errors from the loop.
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
				}
			}
		}.start();
	}
}
