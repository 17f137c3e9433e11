/*
 * Loads three directory lists from one content endpoint, told apart by channel id: local entries,
 * hotels and scenic spots, each parsed into its own bean type. Every method asks for up to 500
 * items of page 1 on a background thread and posts a map with MSG_NET_DATA_SUCCESS. When at least
 * one item came back, the map has "success" true, a "type" and the list under "contact"; otherwise
 * it has "success" false. A null reply posts the no-data string instead. The three URL constants
 * hold the same address.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxException;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.YellowHotelBean;
import com.ixvelor.android.LeziyouNew.domain.YellowJingquBean;
import com.ixvelor.android.LeziyouNew.domain.YellowPageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 黄页service
 */
public class YellowPageService extends BaseService {

	/** 本地资源访问路径 */
	private static final String URL = "http://portal.example/api/content/list.jspx";
	/** 酒店资源访问路径 */
	private static final String JIUDIAN_URL = "http://portal.example/api/content/list.jspx";
	/** 景区资源访问路径 */
	private static final String JINGQU_URL = "http://portal.example/api/content/list.jspx";
	/** 类标记 */
	private static final String TAG = "YellowPageService";

	/**
	 * 获取本地云数据
	 * 
	 * @param listener
	 */
	public static void getDataFromNet(final TeemaxListener listener) {
		// The result list and protocol are created on the calling thread but touched only inside
		// the worker. Each call gets fresh ones, so concurrent calls do not share them.
		final ArrayList<YellowPageBean> yellowPages = new ArrayList<YellowPageBean>();
		final HttpProtocol protocol = new HttpProtocol();
		
		final TeemaxHanndle hanndle = getHandler(listener, "getDataFromNet");
		new HandlerThread("getDataFromNet") {
			@Override
			public void run() {
				try {
					JSONObject jo = protocol
							.setUrl(URL).addParam("channelIds", "356")
							.addParam("count", "500").addParam("pageNo", "1")
							.get();
					
					protocol.getUrl();
					
					if (jo != null) {
						// 用 list 代表此 json 对象
						JSONArray jsonArray = jo.getJSONArray("list");

						if (jsonArray != null && jsonArray.size() > 0) {
							Log.e(TAG, "jsonArray.size():" + jsonArray.size());
							for (int i = 0; i < jsonArray.size(); i++) {
								YellowPageBean yellowPageBean = (YellowPageBean) JSON
										.toJavaObject(
												jsonArray.getJSONObject(i),
												YellowPageBean.class);
								// Each element is mapped by field name into the bean, and elements
								// are kept in reply order.
								yellowPages.add(yellowPageBean);
							}
						} 

						Map<String, Object> map = new HashMap<String, Object>();
						// An empty or missing "list" array is reported as success false; the
						// no-data string is kept for a null reply.
						if (yellowPages.size() > 0) {
							map.put("type", "yellowPage");
							map.put("success", true);
							map.put("contact", yellowPages);
						} else {
							map.put("success", false);
						}
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
					} else {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!");
					}

				} catch (TeemaxException e) {
					// Only TeemaxException is caught; it is printed and the listener gets a
					// failure map. Other exceptions end the thread.
					e.printStackTrace();
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("success", false);
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
				}
			}
		}.start();
	}

	/**
	 * 获取酒店云数据
	 * 
	 * @param listener
	 */
	public static void getHotelDataFromNet(final TeemaxListener listener) {
		final ArrayList<YellowHotelBean> yellowHotels = new ArrayList<YellowHotelBean>();
		final HttpProtocol protocol = new HttpProtocol();
		final TeemaxHanndle hanndle = getHandler(listener,"getHotelDataFromNet");
		new HandlerThread("getHotelDataFromNet") {
			@Override
			public void run() {
				try {
					JSONObject jo = protocol
							.setUrl(JIUDIAN_URL).addParam("channelIds", "358")
							.addParam("count", "500").addParam("pageNo", "1")
							.get();
					// Same flow as getDataFromNet, with channel 358 and type "hotel"; only
					// TeemaxException is caught, and it posts the success-false map.
					if (jo != null) {
						JSONArray jsonArray = jo.getJSONArray("list");
						if (jsonArray != null && jsonArray.size() > 0) {
							Log.e(TAG, "jsonArray.size():" + jsonArray.size());
							for (int i = 0; i < jsonArray.size(); i++) {
								YellowHotelBean yellowHotelBean = (YellowHotelBean) JSON
										.toJavaObject(
												jsonArray.getJSONObject(i),
												YellowHotelBean.class);
								yellowHotels.add(yellowHotelBean);
							}
						} 
						Map<String, Object> map = new HashMap<String, Object>();
						if (yellowHotels.size() > 0) {
							map.put("type", "hotel");
							map.put("success", true);
							map.put("contact", yellowHotels);
						} else {
							map.put("success", false);
						}
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
					} else {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!");
					}
				} catch (TeemaxException e) {
					e.printStackTrace();
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("success", false);
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
				}
			}
		}.start();
	}

	/**
	 * 获取景区云数据
	 * 
	 * @param listener
	 */
	public static void getJingquDataFromNet(final TeemaxListener listener) {
		final ArrayList<YellowJingquBean> yellowJingqu = new ArrayList<YellowJingquBean>();
		final HttpProtocol protocol = new HttpProtocol();
		final TeemaxHanndle hanndle = getHandler(listener,"getJingquDataFromNet");
		new HandlerThread("getJingquDataFromNet") {
			@Override
			public void run() {
				try {
					// The channel id is put in the URL's query string rather than added as a
					// parameter, and this request uses post() where the other two use get().
					JSONObject jo = protocol
							.setUrl(JINGQU_URL + "?channelIds=357")
							.addParam("count", "500").addParam("pageNo", "1")
							.post();
					if (jo != null) {
						JSONArray jsonArray = jo.getJSONArray("list");
						if (jsonArray != null && jsonArray.size() > 0) {
							Log.e(TAG, "jsonArray.size():" + jsonArray.size());
							for (int i = 0; i < jsonArray.size(); i++) {
								YellowJingquBean yellowJingquBean = (YellowJingquBean) JSON
										.toJavaObject(
												jsonArray.getJSONObject(i),
												YellowJingquBean.class);
								yellowJingqu.add(yellowJingquBean);
							}
						} 
						Map<String, Object> map = new HashMap<String, Object>();
						if (yellowJingqu.size() > 0) {
							// On success this map carries type "jingqu" under the same keys as the
							// other two lists.
							map.put("type", "jingqu");
							map.put("success", true);
							map.put("contact", yellowJingqu);
						} else {
							map.put("success", false);
						}
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
					} else {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!");
					}
				} catch (TeemaxException e) {
					// A TeemaxException here is only printed; unlike the other two methods, no
					// message reaches the listener.
					e.printStackTrace();
				}
			}
		}.start();

	}
}
