/*
 * Loads panoramic listings from one remote list endpoint in two ways. getPanoramicList2 queries by
 * channel ids on a worker thread through HttpService, keeps only entries with a non-empty
 * fullSight, and reports through a TeemaxHanndle. Its payload is either a list of Spot720 or the
 * string "暂无数据!". getPanoramicByHotspotId appends one id to the "jingquIds" query on an AsyncTask
 * and hands a list of PanomicItem, or null, to an OnCallBack on the main thread.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.text.TextUtils;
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
import com.ixvelor.android.LeziyouNew.myutil.HttpService;
import com.ixvelor.android.leziyou_res.domain.Attr;
import com.ixvelor.android.leziyou_res.domain.PanomicItem;
import com.ixvelor.android.leziyou_res.domain.Spot720;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PanoramicService extends BaseService
{
	private static final String url_720_list = "http://portal.example/api/fv720/list.jspx";
	/**
	 * The id is appended to this prefix by plain concatenation without URL encoding; a null id
	 * becomes the text "null".
	 */
	private static final String PAN_STRING = "http://portal.example/api/fv720/list.jspx?jingquIds=";
	
	/**
	 * 景区/景点全景
	 * 
	 * @param channelId
	 * @param activity
	 * @param listener
	 */
	public static void getPanoramicList2(final String channelId, final Activity activity,
			TeemaxListener listener)
	{
		final TeemaxHanndle hanndle = getHandler(listener, "getPanoramicList2");
		// As with the other services, run() is overridden without super, so the thread ends after
		// one request.
		new HandlerThread("getPanoramicList2")
		{
			@SuppressLint("NewApi")
			public void run()
			{
				try
				{
					List<Spot720> list = new ArrayList<Spot720>();
					String url = url_720_list;
					Log.i("dev", "channelIds:"+channelId);
					HttpService hs = new HttpService();
					Map<String, String> params = new HashMap<String, String>();
					params.put("channelIds",channelId);
					// A synchronous GET on this worker thread; channelIds goes in as a query
					// parameter.
					String response = hs.syncConnect(url, params,HttpService.HttpMethod.GET);
					JSONObject jo = null;
					JSONArray array = null;
					if (response != null)
					{
						// A response that is not a JSON array makes parseArray throw, which ends
						// in the catch with the no-data string.
						array = JSON.parseArray(response);
						Log.i("输出", "jo:" + array.toString());
					}
					// An empty array still sends an empty list; only a null response or a failure sends
					// the "暂无数据!" string, so the listener must check the payload type.
					if (array != null)
					{
						for (int i = 0; i < array.size(); i++)
						{
							jo = array.getJSONObject(i);
							// "attr" is parsed separately and set explicitly on the Spot720,
							// replacing whatever the whole-object conversion put there.
							Attr attr = JSON.toJavaObject(
									jo.getJSONObject("attr"), Attr.class);
							Spot720 spot720 = JSON.toJavaObject(jo,
									Spot720.class);
							spot720.setAttr(attr);

							// 只保留带全景图的条目
							String fullSight = spot720.getAttr().getFullSight();
							// Entries with a null or empty fullSight are dropped, so the list sent
							// can be shorter than the array, or empty.
							if (!TextUtils.isEmpty(fullSight))
							{
								list.add(spot720);
							}
						}
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
					}
					else
					{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								"暂无数据!");
					}

				}
				catch (Exception e)
				{
					// On an exception the "暂无数据!" string is sent, so the listener still gets a callback.
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
							"暂无数据!");

				}
			}

		}.start();
	}
	
	/**
	 * 景区全景
	 * @param hotspotId
	 * @param panOnCallBack
	 */
	public static void getPanoramicByHotspotId(String hotspotId,final OnCallBack<List<PanomicItem>> panOnCallBack)
	{
		new AsyncTask<String, Void, List<PanomicItem>>()
		{
			@Override
			protected List<PanomicItem> doInBackground(String... arg0)
			{
				List<PanomicItem> panoramics = null;
				HttpProtocol http = new HttpProtocol();
				try
				{
					// getArray reads the reply as a JSON array; the hotspot id is the first
					// AsyncTask argument.
					JSONArray jsonArray = http.setUrl(PAN_STRING + arg0[0]).getArray();
					// A null or empty reply leaves panoramics null, so the callback receives null
					// rather than an empty list.
					if (null != jsonArray && !jsonArray.isEmpty())
					{
						panoramics = new ArrayList<PanomicItem>();
						for (int i = 0; i < jsonArray.size(); i++)
						{
							panoramics.add(new PanomicItem(jsonArray.getJSONObject(i)));
						}
					}
				}
				catch (TeemaxException e)
				{
					e.printStackTrace();
				}
				return panoramics;
			}
			@Override
			protected void onPostExecute(List<PanomicItem> result)
			{
				// onSuccess runs on the main thread and is called even when the result is null.
				panOnCallBack.onSuccess(result);
			}
		}.execute(hotspotId);
	}
}
