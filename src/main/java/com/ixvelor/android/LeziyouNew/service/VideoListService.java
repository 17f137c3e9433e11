/*
 * Fetches one page of member videos on a background thread and reports the result through a
 * handler built from the caller's listener. getVideoList sends the page number as a GET parameter
 * and parses the JSON reply into a Pager and a list of VideoJson. It posts both in one map under
 * the keys "list" and "pager"; a null reply posts the no-data string instead. Every outcome is
 * sent as MSG_NET_DATA_SUCCESS, so the listener tells a page from the no-data string by the
 * object's type.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Activity;
import android.os.HandlerThread;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.VideoJson;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;
import com.ixvelor.android.leziyou_res.domain.Pager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：获取视频服务
 */
public class VideoListService extends BaseService {
	/** 类标记 */
	private static final String TAG = "VideoListService";

	private static final String URL = "http://portal.example/api/all_video_list.jspx";

	/** 获取视频列表 */
	public static void getVideoList(final String pageNo,
			final TeemaxListener listener, Activity activity) {
		final TeemaxHanndle hanndle = getHandler(listener, "getVideoList");
		// Overriding run replaces HandlerThread's own looper loop, so this thread runs the request
		// once and then ends.
		new HandlerThread("getVideoList") {
			@Override
			public void run() {
				try {

					List<VideoJson> list = new ArrayList<VideoJson>();
					String url = "http://portal.example/api/member/video.jspx";
					// 调用同步请求方法
					HttpService item = new HttpService();
					Map<String, String> params = new HashMap<String, String>();
					params.put("pageNo", pageNo);
					String jsonObject = item.syncConnect(url, params,
							HttpService.HttpMethod.GET);
					JSONObject jo = null;
					if (jsonObject != null) {
						jo = JSON.parseObject(jsonObject);
					}

					if (jo != null) {
						Map<String, Object> map = new HashMap<String, Object>();
						// 获取页数据pager
						JSONObject object_pager = jo.getJSONObject("pager");
						/** 将pager转成Pager对象 */
						Pager pager = JSON.toJavaObject(object_pager,
								Pager.class);

						JSONArray datas = jo.getJSONArray("list");
						// A reply without a "list" array makes datas null, so this loop throws and
						// the catch below posts the no-data string.
						for (Object object : datas) {
							JSONObject jb = (JSONObject) object;
							VideoJson video = JSONObject.toJavaObject(jb,
									VideoJson.class);
							list.add(video);
						}
						map.put("list", list);
						map.put("pager", pager);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
					} else {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								"暂无数据!");
					}

				} catch (Exception e) {
					// Exceptions are printed and the listener gets the no-data string.
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
							"暂无数据!");
				}
			}
		}.start();
	}
}
