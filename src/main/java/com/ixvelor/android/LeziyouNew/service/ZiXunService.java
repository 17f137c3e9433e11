/*
 * Fetches news data over HTTP on a fresh background thread and reports the outcome through a
 * handler built from the caller's listener. getNews2 pulls the list and turns each entry of its
 * "list" array into a ZiXunNews, while getNewsDetail pulls one item by id into a ZiXunItemNews.
 * Both methods return at once. Results arrive later as MSG_NET_DATA_SUCCESS with a payload, or as
 * MSG_NET_DATA_FAIL when any exception escapes the request or the parsing.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.ZiXunItemNews;
import com.ixvelor.android.LeziyouNew.domain.ZiXunNews;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZiXunService extends BaseService {
	private static final String TAG = "ZiXunService:";

	/**
	 * 获取资讯
	 * 
	 * @param listener
	 */
	public static void getNews2(final TeemaxListener listener) {
		Log.i("输出", TAG + "getNews2 ");

		final TeemaxHanndle hanndle = getHandler(listener, "getNews");
		// HandlerThread's run is overridden, so the body runs once on the new thread instead of
		// starting a message loop.
		HandlerThread handlerThread = new HandlerThread("getNews") {
			@Override
			public void run() {
				List<ZiXunNews> news = new ArrayList<ZiXunNews>();
				try {
					String url = "http://tourism-info.example/api/info/list.jspx";
					HttpService httpService = new HttpService();
					Map<String, String> param = new HashMap<String, String>();
					// 同步请求
					String data = httpService.syncConnect(url, param, HttpService.HttpMethod.GET);
					Log.i("输出", "data:" + data);
					JSONObject jo = null;
					if (data != null) {

						jo = JSON.parseObject(data);
						Log.i("输出", "jo:" + jo.toString());
					}

					// A null body gives a success message carrying the string 暂无数据! rather than a
					// list, so the listener must handle both payload types.
					if (jo == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					} else {
						if (jo != null) {
							JSONArray jsonArray = jo.getJSONArray("list");
							if (jsonArray != null && jsonArray.size() > 0) {
								for (int i = 0; i < jsonArray.size(); i++) {
									jsonArray.getJSONObject(i);
									news.add(JSON.toJavaObject(jsonArray.getJSONObject(i), ZiXunNews.class));
								}
							}
						}
						// A missing or empty "list" still reaches here and sends an empty list.
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, news);
					}

				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
				}
			}
		};
		handlerThread.start();
	}

	/**
	 * 获取资讯详情
	 * 
	 * @param id
	 * @param listener
	 */
	public static void getNewsDetail(final String id, final TeemaxListener listener) {
		final TeemaxHanndle hanndle = getHandler(listener, "getNews");
		HandlerThread handlerThread = new HandlerThread("getNews") {
			@Override
			public void run() {
				HttpProtocol httpProtocol = new HttpProtocol();

				try {
					// id is joined into the query string as given, with no encoding here.
					JSONObject jo = httpProtocol.setUrl("http://tourism-info.example/api/info/detail.jspx?id=" + id).get();
					// Link-only news has an empty "txt": the listener then opens its link.
					ZiXunItemNews news = JSON.toJavaObject(jo, ZiXunItemNews.class);
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, news);
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
				}
			}
		};
		handlerThread.start();
	}

}
