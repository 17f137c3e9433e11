/*
 * Supplies channel lists, a single document and carousel images, each loaded off the main thread
 * and delivered to a TeemaxListener. The HandlerThread methods query the local database through a
 * Channel probe or a DAO call, or fetch JSON over HTTP, and reply through the handler built from
 * the listener. The AsyncTask methods use a DatabaseHelper owned by the caller and report through
 * onDbComplete on the main thread. Methods that acquire their own helper from OpenHelperManager
 * release it in finally, which keeps the helper's reference count balanced.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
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
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;
import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.domain.Doc;
import com.ixvelor.android.leziyou_res.domain.HomeAttr;
import com.ixvelor.android.leziyou_res.domain.Img;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelService extends BaseService {
	private static final String TAG = "ChannelService";

	// 获得大分类
	public static void getChannelList(final Long pid, final Context context,
			TeemaxListener listener) {
		Log.i("输出", "ChannelService：getChannelList：pid");
		final TeemaxHanndle hanndle = getHandler(listener, "getChannelList");
		HandlerThread thread = new HandlerThread("getChannelList"

		) {
			@Override
			public void run() {
				DatabaseHelper helper = OpenHelperManager.getHelper(context,
						DatabaseHelper.class);
				// Probe for queryQuerys: published, valid channels of type "1" under parent pid,
				// ordered by the ORDERID column.
				Channel channel = new Channel();
				channel.setPid(pid);
				channel.setIsPub(1);
				channel.setIsValid(1);
				channel.setChannelType("1");
				try {
					List<Channel> daoList = helper.getChannelDao()
							.queryQuerys(channel, "ORDERID");
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, daoList);
				} catch (SQLException e) {
					e.printStackTrace();
					// Failure sends an empty message with no payload, while success carries the
					// list.
					hanndle.sendEmptyMessage(BaseConstant.MSG_DB_DATA_FAIL);
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}
		};
		thread.start();
	}
	
	// 获得所有城市的栏目
	public static void getCityChannelList(final Long pid, final Context context, TeemaxListener listener) {
		Log.i("输出", "ChannelService：getCityChannelList");
		final TeemaxHanndle hanndle = getHandler(listener, "getCityChannelList");
		HandlerThread thread = new HandlerThread("getCityChannelList") {
			@Override
			public void run() {
				DatabaseHelper helper = OpenHelperManager.getHelper(context,
						DatabaseHelper.class);
				try {
					// pid goes straight to the DAO method; no publish or validity filter is set
					// here.
					List<Channel> daoList = helper.getChannelDao().getChannelListWithDoc(pid);
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, daoList);
				} catch (SQLException e) {
					e.printStackTrace();
					hanndle.sendEmptyMessage(BaseConstant.MSG_DB_DATA_FAIL);
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}
		};
		thread.start();
	}

	/**
	 * args[0] is the document id as a string. The local table is tried first. If no row exists, or
	 * the id is not numeric, the document is fetched by id over HTTP. The listener gets the Doc,
	 * or null, under the tag "viewChannel".
	 */
	public static void viewChannel(final DatabaseHelper helper, final TeemaxListener listener, String... args) {
		Log.i("输出", "ChannelService：注意此处viewChannel连接有问题");
		new AsyncTask<String, Integer, Doc>() {
			@Override
			protected Doc doInBackground(String... params) {
				Doc doc = null;
				try {
					doc = helper.getDocDao().queryForId(Long.valueOf(params[0]));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				if(doc == null) {
					HttpProtocol httpProtocol = openHttpProtocol();
					httpProtocol.setMethod("docById")
					.setService("doc")
					.setUrl("http://web.travelportal.example")
					.addParam("docId", params[0]);
					JSONObject jsonObject = httpProtocol.get();
					if(jsonObject != null) {
						// The document sits at data.result in the response. A missing "data" level
						// leaves jsonObject null before the conversion.
						jsonObject = jsonObject.getJSONObject("data");
						if(jsonObject != null) {
							jsonObject = jsonObject.getJSONObject("result");
						}
						doc = JSON.toJavaObject(jsonObject, Doc.class);
					}
				}
				return doc;
			};
			protected void onPostExecute(Doc result) {
				// onPostExecute runs on the main thread, so the listener may update views
				// directly.
				listener.onDbComplete("viewChannel", result);
				super.onPostExecute(result);
			}
			
			protected void onPreExecute() {
				super.onPreExecute();
			}
			
		}.execute(args);
	}
	
	/**
	 * Builds a three-level menu for the city id in args[0]. "c1" holds the top-level channels and
	 * "c2" holds the children of the first one. "c3" holds the children of the second one and is
	 * present only when at least two top-level channels exist. The map is empty when no channels
	 * are found or a query fails.
	 */
	public static void getChannelList(final DatabaseHelper helper, final TeemaxListener listener,
			String... args) {
		Log.i("输出", "ChannelService：getChannelList：DatabaseHelper");

		new AsyncTask<String, Integer, Map<String, List<Channel>>>() {

			private int i = 0;

			private List<Channel> firstChannels;

			// Walks up the area tree until some area has channels. If the probe's area has none,
			// the probe's areaId is replaced by that area's parent id and the query repeats. For
			// example, city 120 with no channels, whose Area row has pid 12, is retried as area
			// 12. Returns null once an area id has no Area row.
			private List<Channel> getChannels(DatabaseHelper helper,
					Channel channel) throws SQLException {
				List<Channel> channels = helper.getChannelDao().queryQuerys(
						channel, "ORDERID");
				if (channels == null || channels.size() <= 0) {
					Area area = helper.getAreaDao().queryForId(
							channel.getAreaId());
					if (area == null)
						return null;
					channel.setAreaId(area.getPid());
					return getChannels(helper, channel);
				}
				return channels;
			}

			@Override
			protected Map<String, List<Channel>> doInBackground(final String... args) {
				Map<String, List<Channel>> chMap = new HashMap<String, List<Channel>>();
				
				try {
					String cityId = args[0];
					Channel channel = new Channel();
					// pid -1 selects top-level channels.
					channel.setPid(-1l);
					channel.setAreaId(Long.valueOf(cityId));
					channel.setIsPub(1);
					channel.setIsValid(1);
					firstChannels = getChannels(helper, channel);
					if (firstChannels != null && firstChannels.size() > 0) {
						// Children are matched by parent id; this probe is reused for "c3" by
						// swapping its pid.
						Channel conditonChannel = new Channel();
						conditonChannel.setPid(firstChannels.get(0).getId());
						conditonChannel.setIsPub(1);
						conditonChannel.setIsValid(1);
						List<Channel> leftChannels = helper.getChannelDao()
								.queryQuerys(conditonChannel,
										"ORDERID");
						chMap.put("c1", firstChannels);
						chMap.put("c2", leftChannels);
						if (firstChannels.size() > 1) {
							conditonChannel.setPid(firstChannels.get(1).getId());
							List<Channel> channels = helper.getChannelDao()
									.queryQuerys(conditonChannel,
											"ORDERID");
							chMap.put("c3", channels);
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				return chMap;
			}

			protected void onPostExecute(Map<String, List<Channel>> result) {
				// Reported under the tag "getFirstChannelList", not under the method name.
				listener.onDbComplete("getFirstChannelList", result);
				super.onPostExecute(result);
			}

			protected void onPreExecute() {
				super.onPreExecute();
			}

		}.execute(args);
	}

	// 获得轮播图片列表
	public static void getImages2(final Activity context, TeemaxListener listener) {

		Log.i("输出", "ChannelService：getImages2");
		// getImages2 and getImagesNew both reply under the tag "getImages", so the listener cannot
		// tell them apart by tag.
		final TeemaxHanndle hanndle = getHandler(listener, "getImages");
		HandlerThread thread = new HandlerThread("getImages") {
			@Override
			public void run() {
				List<Img> imgs = new ArrayList<Img>();
				HttpProtocol httpProtocol = new HttpProtocol();
				JSONObject jo = null;
				try {
					String url = "http://web.travelportal.example/api/raiders/ad/list.jspx";
					HttpService service = new HttpService();
					Map<String, String> params = new HashMap<String, String>();
					params.put("type", "2");
					String srtJson = service.syncConnect(url, params,
							HttpService.HttpMethod.GET);
					if (srtJson != null) {
						jo = JSON.parseObject(srtJson);
					}
					if (jo == null){
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
						return;
					}
					// Only the first ad entry is read, and each element of its "attr" array
					// becomes an Img. A missing "list" key sends an empty list as success.
					JSONArray jsonArray = jo.getJSONArray("list");
					if (jsonArray != null) {
						JSONArray array = jsonArray.getJSONObject(0)
								.getJSONArray("attr");
						for (int i = 0; i < array.size(); i++) {

							JSONObject obj = array.getJSONObject(i);

								Img img = JSON.toJavaObject(obj, Img.class);

							imgs.add(img);
						}
					}
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, imgs);
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
				}
			}
		};
		thread.start();
	}

	/**
	 * Sends the same request as getImages2. Each entry in "list" becomes one Img, and the first
	 * element of its "attr" array is attached as its HomeAttr. An entry with an empty attr array
	 * gets a null HomeAttr.
	 */
	public static void getImagesNew(final Activity context, TeemaxListener listener) {

		Log.i("输出", "ChannelService：getImages2");
		final TeemaxHanndle hanndle = getHandler(listener, "getImages");
		HandlerThread thread = new HandlerThread("getImages") {
			@Override
			public void run() {
				List<Img> imgs = new ArrayList<Img>();
				HttpProtocol httpProtocol = new HttpProtocol();
				JSONObject jo = null;
				try {
					String url = "http://web.travelportal.example/api/raiders/ad/list.jspx";
					HttpService service = new HttpService();
					Map<String, String> params = new HashMap<String, String>();
					params.put("type", "2");
					String srtJson = service.syncConnect(url, params,
							HttpService.HttpMethod.GET);
					if (srtJson != null) {
						jo = JSON.parseObject(srtJson);
						Log.i("ylq",jo +"");
					}
					if (jo != null) {

						JSONArray jsonArray = jo.getJSONArray("list");
						for(int i = 0; i < jsonArray.size(); i ++){
							JSONObject rootObject = jsonArray.getJSONObject(i);

							JSONArray array = rootObject.getJSONArray("attr");
							HomeAttr homeAttr = null;
							if(array.size() > 0){
								homeAttr = JSON.toJavaObject(array.getJSONObject(0), HomeAttr.class);
							}

							Img img = JSON.toJavaObject(rootObject, Img.class);
							img.setHomeAttr(homeAttr);

							imgs.add(img);
						}
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, imgs);
						Log.i("输出", "轮播图长度：" + ""+ imgs.size());
					} else {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any parse error, such as an entry with no "attr" array, ends here with an
					// empty failure message.
					hanndle.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
				}
			}
		};
		thread.start();
	}

}
