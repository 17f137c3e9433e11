/*
 * Runs a keyword search against a fixed endpoint on a background HandlerThread and posts the page
 * of SearchBean results, with its Pager and a flag that tells the first page from later ones, to
 * the listener through a TeemaxHanndle. Any failure is reported as success carrying the string
 * "暂无数据!".
 */
package com.ixvelor.android.LeziyouNew.service;

import android.os.HandlerThread;
import android.text.TextUtils;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.SearchBean;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.tencent.mm.sdk.platformtools.Log;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchService extends BaseService {
	/**
	 * Searches for keystr on pageNo, adding modelId and channelId to the query only when they are
	 * non-empty. keystr goes in URL-encoded, pageNo as given. Replies 256 with a map of "pager",
	 * "list" and "refresh", or with "暂无数据!" when the body is null or "list" is missing or empty.
	 */
	public static void ScreeningByKey(final String pageNo, final String keystr,
			final TeemaxListener listener, final String modelId, final String channelId) {

		// Both the handler and the thread are named "searchByKey".
		final TeemaxHanndle hanndle = getHandler(listener, "searchByKey");
		new HandlerThread("searchByKey") {

			@Override
			public void run() {
				try {
					String url = "http://web.tourism.example/api/home/search.jspx";
					ArrayList<SearchBean> result = new ArrayList<SearchBean>();
					HttpProtocol httpProtocol = new HttpProtocol();
					String _modelId = "";
					// TextUtils.isEmpty treats null and "" alike, so either one leaves the filter
					// out. For example, modelId "5" with channelId null gives "&modelId=5" and no
					// channel part. The filter values are not encoded.
					if(!TextUtils.isEmpty(modelId))_modelId = "&modelId="+modelId;
					String _channelId = "";
					if(!TextUtils.isEmpty(channelId))_channelId = "&channelId="+channelId;
					// Only keystr is URL-encoded as UTF-8, so a space becomes "+". A null keystr
					// makes encode throw, and the catch then sends "暂无数据!".
					JSONObject jo = httpProtocol.setUrl(url + "?q="
							+ URLEncoder.encode(keystr, "UTF-8") + "&pageNo=" + pageNo + _modelId + _channelId).get();
					if (jo == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
						return;
					}
					Log.i("qlsl", jo.toJSONString());
					// The pager is read before the list check, but it is only sent when the list
					// has items.
					JSONObject object = jo.getJSONObject("pager");
					Pager pager = JSON.toJavaObject(object, Pager.class);// 获得总页数
					
					JSONArray jsonArray = jo.getJSONArray("list");
					if (jsonArray != null && jsonArray.size() > 0) {
						for (int i = 0; i < jsonArray.size(); i++) {
							JSONObject JsonObject = jsonArray.getJSONObject(i);
							// Each element is bound to SearchBean by property name, in response
							// order.
							result.add(JSON.toJavaObject(jsonArray.getJSONObject(i), SearchBean.class));
						}
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("pager", pager);
						map.put("list", result);
						// pageNo is compared as text, so "1" gives false and any other value, such
						// as "2" or "01", gives true. A null pageNo throws here and ends as
						// "暂无数据!".
						if(pageNo.equals("1"))
							map.put("refresh", false);
						else 
							map.put("refresh", true);//区分加载和刷新
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
					} else {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Network, parse and cast failures look to the listener like an empty search.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
				}
			}
		}.start();
	}

}
