/*
 * Loads microblog data from the portal's weibo service: getWeiboStatus fetches one page of posts
 * for a fixed uid, and getWeiboInfo fetches the account profile. Each call builds its own
 * HttpProtocol on a background thread and reports through a handler built from the listener.
 * Absent or empty data is sent as MSG_NET_DATA_SUCCESS with null, and any exception as
 * MSG_NET_DATA_FAIL with null.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.os.HandlerThread;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.WeiboStatus;
import com.ixvelor.android.leziyou_res.domain.WeiboInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：微博
 */
public class WeiboStatusService extends BaseService {

	/**
	 * @方法名：      getWeiboStatus
	 * @描述：        获取微博列表信息
	 * @param page
	 * @param listener
	 */
	public static void getWeiboStatus(final int page,final TeemaxListener listener){
		final TeemaxHanndle hanndle = getHandler(listener, "getWeiboStatus");
		

		new HandlerThread("getWeiboStatus") {
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					JSONObject jo = protocol.setUrl("http://portal.example")
					.setService("weibo").setMethod("newStatus").
					addParam("uid", "1688832137").
					addParam("currentPage",String.valueOf(page)).get();
					
					if(jo == null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}else{
						// A reply with no "data" object throws here, so it ends in the
						// MSG_NET_DATA_FAIL branch rather than the null success.
						JSONArray array = jo.getJSONObject("data").getJSONArray("list");
						if(array != null && array.size() > 0){
							List<WeiboStatus> list = new ArrayList<WeiboStatus>();
							for (Object object : array) {
								JSONObject jStatus = (JSONObject)object;
								WeiboStatus status = (WeiboStatus) JSON.toJavaObject(jStatus, WeiboStatus.class);
								// Each post's nested "rws" object is parsed with the same
								// WeiboStatus type and attached to the post as its sub-status.
								WeiboStatus subStatus = (WeiboStatus) JSON.toJavaObject(jStatus.getJSONObject("rws"), WeiboStatus.class);
								status.setSubStatus(subStatus);
								list.add(status);
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
						}else{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
				}
				
			}
		}.start();
	}
	
	/**
	 * @方法名：      getWeiboInfo
	 * @描述：        获取微博用户信息
	 * @param listener
	 */
	public static void getWeiboInfo(final TeemaxListener listener){
		
		final TeemaxHanndle hanndle = getHandler(listener, "getWeiboInfo");
		new HandlerThread("getWeiboInfo") {
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				try {
					JSONObject jo = protocol.setUrl("http://portal.example").
							setService("weibo").setMethod("info").get();
					if(jo == null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}else{

						// Both levels matter. A missing "data" throws and is reported as failure,
						// while a missing "info" under it gives null and is sent as an empty
						// success.
						jo = jo.getJSONObject("data").getJSONObject("info");
						if(jo != null){
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, (WeiboInfo) JSON.toJavaObject(jo,WeiboInfo.class));
						}else{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
				}
			}
		}.start();
	};
}
