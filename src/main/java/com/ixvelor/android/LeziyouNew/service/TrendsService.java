/*
 * Fetches the trends list from the web service on a background thread, keeps only the entries
 * whose isPub flag equals 1, and posts the list through the handle from getHandler.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.os.HandlerThread;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.Trends;

import java.util.ArrayList;
import java.util.List;

public class TrendsService extends BaseService {

	/**
	 * 查询用户游记
	 * 
	 * @param listener
	 */
	public static void getTrendsList(final TeemaxListener listener) {
		final TeemaxHanndle hanndle = getHandler(listener, "getTrendsList");
		new HandlerThread("getTrendsList") {

			@Override
			public void run() {
				HttpProtocol hp = new HttpProtocol();
				try {
					// Calls tagList with no parameters; the list sits under data.trendsList, and a
					// missing "data" object throws and ends in the catch.
					JSONObject jo = hp.setUrl("http://web.tourism.example").setService("trends").setMethod("tagList").get();
					if (jo == null)
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					else {
						JSONArray jas = jo.getJSONObject("data").getJSONArray("trendsList");
						if (jas != null && jas.size() > 0) {
							List<Trends> lrs = new ArrayList<Trends>();
							for (Object obj : jas) {
								JSONObject tobj = (JSONObject) obj;
								Trends tn = (Trends) JSONObject.toJavaObject(tobj, Trends.class);
								// A null isPub is checked first because unboxing a null flag for
								// the comparison with 1 would throw.
								if (tn.getIsPub() != null && tn.getIsPub() == 1) {
									lrs.add(tn);
								}
							}
							// If the array has entries but none is published, the listener gets an
							// empty list, whereas a missing or empty array gives null.
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, lrs);
						} else {
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}
				} catch (Exception e) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
					e.printStackTrace();
				}
			}
		}.start();

	}

}
