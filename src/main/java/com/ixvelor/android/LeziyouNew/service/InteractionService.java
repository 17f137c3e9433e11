/*
 * Fetches a city's latest status list and posts a new status with an optional image to the remote
 * "weibo" service. Each call runs its HTTP request on a new thread and reports back through a
 * TeemaxHanndle that getHandler builds from the listener and a tag string. getStatusList sends a
 * list of Status or null with the success code, and uses the fail code only when an exception is
 * thrown. submitStatus always uses the success code and puts the outcome in a user-facing string,
 * so its listener must read the text to tell success from failure.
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
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.Status;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 互动频道service
 */
public class InteractionService extends BaseService
{

	/**
	 * 获取最新状态列表
	 */
	public static void getStatusList(final String cityId, final int page,
			final Long sinceId, TeemaxListener listener)
	{
		// The handle is obtained on the calling thread before the worker starts, and the worker
		// only sends through it.
		final TeemaxHanndle hanndle = getHandler(listener, "getStatusList");
		// run() is overridden without calling super, so this HandlerThread never prepares a
		// Looper; it serves as a plain worker thread that ends after one request.
		new HandlerThread("getStatusList")
		{
			public void run()
			{
				HttpProtocol http = new HttpProtocol();
				// sinceId is sent only when given, so a request without it omits the parameter
				// entirely rather than sending "null".
				if (sinceId != null)
				{
					http.addParam("sinceId", sinceId + "");
				}
				JSONObject jo;
				try
				{
					jo = http.setUrl("http://portal.example")
							.setService("weibo")
							.setMethod("newStatus")
							.addParam("cityId", cityId)
							.addParam("currentPage", page + "").get();
					// A null reply is reported as success with a null payload, the same as an
					// empty list, so the listener cannot tell the two apart.
					if (jo == null)
					{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}
					else
					{
						// A reply without "data" makes this chain throw, which lands in the catch
						// and reports MSG_NET_DATA_FAIL.
						JSONArray array = jo.getJSONObject("data")
								.getJSONArray("list");
						if (array != null && array.size() > 0)
						{
							List<Status> list = new ArrayList<Status>();
							for (Object object : array)
							{
								// Each element is cast to JSONObject; one element that is not an
								// object throws and fails the whole call instead of being skipped.
								jo = (JSONObject) object;
								list.add(JSONObject.toJavaObject(jo,
										Status.class));
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									list);
						}
						else
						{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									null);
						}

					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// This is the only path in getStatusList that uses the fail code.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
				}
			}
		}.start();
	}

	/**
	 * 发表微博
	 */
	public static void submitStatus(final String mid, final String content,
			final File img, final String memberName, TeemaxListener listener)
	{
		final TeemaxHanndle hanndle = getHandler(listener, "submitStatus");
		new HandlerThread("submitStatus")
		{
			public void run()
			{
				HttpProtocol http = new HttpProtocol();
				JSONObject jo;
				try
				{
					// The image File is added alongside the text parameters, and the request is
					// sent with post() below rather than get().
					http.setUrl("http://portal.example")
							.setService("weibo").setMethod("addMemberStatus")
							.addParam("status.memberId", mid)
							.addParam("status.text", content)
							.addParam("status.memberName", memberName)
							.addParam("weiboImg", img).addParam("status.source",
									"乐自游-Android客户端");
					jo = http.post();
					if (jo == null)
					{
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								"提交失败，请重试");
					}
					else
					{
						Status status = JSONObject.toJavaObject(
								jo.getJSONObject("data")
										.getJSONObject("status"), Status.class);
						// Success is judged only by the returned status having a non-empty id; a
						// reply without one yields "发送失败，请重试" under the success code.
						if (status != null && !AppMethod.isEmpty(status.getId()))
						{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									"发送成功");
						}
						else
						{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									"发送失败，请重试");
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// An exception still sends the success code, carrying the retry text instead
					// of a fail code.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "提交失败，请重试");
				}
			}
		}.start();
	}

}
