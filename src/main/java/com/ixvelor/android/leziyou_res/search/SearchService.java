/*
 * Runs keyword searches against three remote endpoints, each on its own short-lived thread, and
 * hands the outcome to a handle tied to the listener. Each method sends a GET request carrying the
 * keyword, parses the JSON reply with fastjson, maps every element of its list array to Hotspot or
 * SearchBean, and sends that list back. Every outcome, failures included, goes out with
 * MSG_NET_DATA_SUCCESS, and a failure carries a String instead of a list, so the listener must
 * check the payload type. The methods share no state, so calls may overlap.
 */
package com.ixvelor.android.leziyou_res.search;

import android.os.HandlerThread;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchService extends BaseService {

	/**
	 * 关键词搜索酒店
	 */
	public static void searchHotelByKey(final String keystr,
			TeemaxListener listener) {

		// Obtained on the caller's thread before the worker starts; the worker uses it only to
		// post its result.
		final TeemaxHanndle hanndle = getHandler(listener, "searchHotelByKey");
		// run is overridden without calling super, so no Looper is prepared: the thread runs the
		// request once and ends when run returns.
		new HandlerThread("searchHotelByKey") {
			@SuppressWarnings("null")
			@Override
			public void run() {
				try {
					String url = "http://web.tourism-portal.example/api/tools/yp/hotel_list.jspx";
					ArrayList<Hotspot> result = new ArrayList<Hotspot>();
					// 通过HttpService进行网络连接
					HttpService service = new HttpService();

					Map<String, String> params = new HashMap<String, String>();
					// The keyword goes under the search parameter, whereas searchByKey uses q.
					params.put("search", keystr);
					String response = service.syncConnect(url, params,
							HttpService.HttpMethod.GET);
					JSONObject jo = null;
					if (response != null) {// 连接成功
						jo = JSON.parseObject(response);
					}
					// A null reply leaves jo null and sends the no-data text, while a reply that
					// fails to parse throws and ends in the catch instead.
					if (jo == null) {// 获取失败
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据！");
						return;
					}

					JSONArray jsonArray = jo.getJSONArray("list");
					// A missing or empty list is treated like a failure and sends the failure
					// text, not an empty list.
					if (jsonArray != null && jsonArray.size() > 0) {
						for (int i = 0; i < jsonArray.size(); i++) {
							jsonArray.getJSONObject(i);
							// Each element is mapped onto Hotspot by field name; any exception
							// raised while mapping throws away the partial list and sends the
							// failure text.
							result.add(JSON.toJavaObject(
									jsonArray.getJSONObject(i), Hotspot.class));
						}
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, result);
						return;

					}
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "连接失败！");

				} catch (Exception e) {
					e.printStackTrace();
					// Every exception ends in the same failure text, so a listener cannot tell
					// network, parse and mapping errors apart.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "连接失败！");
				}
			}

		}.start();
	}

	/**
	 * 关键词搜索热点信息
	 */
	public static void searchHotspotByKey(final String keystr,
			TeemaxListener listener) {

		final TeemaxHanndle hanndle = getHandler(listener,
				"searchHotspotByKey");
		// Follows the same thread and reply pattern as searchHotelByKey, with only the endpoint
		// being different.
		new HandlerThread("searchHotspotByKey") {
			@SuppressWarnings("null")
			@Override
			public void run() {
				try {
					// 通过HttpService进行网络连接
					String url = "http://web.tourism-portal.example/api/hotspot/list.jspx";
					ArrayList<Hotspot> result = new ArrayList<Hotspot>();
					HttpService service = new HttpService();

					Map<String, String> params = new HashMap<String, String>();
					params.put("search", keystr);
					String response = service.syncConnect(url, params,
							HttpService.HttpMethod.GET);
					JSONObject jo = null;
					if (response != null) {// 连接成功
						jo = JSON.parseObject(response);
					}
					if (jo == null) {// 获取失败
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据！");
						return;
					}

					JSONArray jsonArray = jo.getJSONArray("list");
					if (jsonArray != null && jsonArray.size() > 0) {
						for (int i = 0; i < jsonArray.size(); i++) {
							jsonArray.getJSONObject(i);
							result.add(JSON.toJavaObject(
									jsonArray.getJSONObject(i), Hotspot.class));
						}
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, result);
						return;

					}
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "连接失败！");

				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "连接失败！");
				}
			}

		}.start();
	}

	/**
	 * 通用搜索
	 */
	public static void searchByKey(final String keystr,
			TeemaxListener listener) {

		final TeemaxHanndle hanndle = getHandler(listener, "searchByKey");
		new HandlerThread("searchByKey") {
			@SuppressWarnings("null")
			@Override
			public void run() {
				try {
					// 通过HttpService进行网络连接
					String url = "http://web.tourism-portal.example/api/home/search.jspx";
					ArrayList<SearchBean> result = new ArrayList<SearchBean>();
					HttpService service = new HttpService();

					Map<String, String> params = new HashMap<String, String>();
					params.put("q", keystr);
					String response = service.syncConnect(url, params,
							HttpService.HttpMethod.GET);

					JSONObject jo = null;
					if (response != null) {// 连接成功
						jo = JSON.parseObject(response);
					}
					// Unlike the other two methods, a null reply here sends the failure text
					// rather than the no-data text.
					if (jo == null) {// 获取失败
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "连接失败！");
						return;
					}
					JSONArray jsonArray = jo.getJSONArray("list");
					if (jsonArray != null && jsonArray.size() > 0) {
						for (int i = 0; i < jsonArray.size(); i++) {
							jsonArray.getJSONObject(i);
							// Elements become SearchBean objects, so from this method the listener
							// receives a list of SearchBean rather than Hotspot.
							result.add(JSON.toJavaObject(
									jsonArray.getJSONObject(i),
									SearchBean.class));
						}
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, result);
						return;

					}
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "连接失败！");

				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "连接失败！");
				}
			}

		}.start();
	}
}
