/*
 * Fetches picture-page data from one JSON endpoint on background threads and hands the parsed
 * result to a listener. Each public method sends its own query parameter (a qid, a page number or
 * nothing), runs a blocking HTTP GET on a new HandlerThread, parses the body with fastjson and
 * replies through the handler built from the listener. The two grid methods pair the top-level
 * "list" array with "areaList" by position and reply with a map holding both. The plain list
 * method replies with a list of Beautiful. When there is no data, they reply with the string
 * "暂无数据!" under the same message code as success.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Activity;
import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgBean;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgItem;
import com.ixvelor.android.LeziyouNew.entity.Beautiful;
import com.ixvelor.android.LeziyouNew.entity.BeautifulGrid;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;
import com.ixvelor.android.LeziyouNew.view.BeautifulGridView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautifulImgService extends BaseService {
	/**
	 * All three methods call this endpoint; only the query parameter differs.
	 */
	static private final String URL = "http://web.travelportal.example/api/member/meidu.jspx";
	static private final String TAG = "BeautifulImgService";
	
	/**
	 * Requests grid and area data for a qid. Replies with a map whose "list" key holds the
	 * BeautifulGrid entries and whose "areaList" key holds the BeautifulImgBean entries, each
	 * carrying its images.
	 */
	public static void getBeautyDetail(final String qid, TeemaxListener listener
			, final Activity context) {
		Log.i("输出", "qid:"+qid);
		final TeemaxHanndle hanndle = getHandler(listener, "getBeautyDetail");
		// run() is overridden without calling super.run(), so no Looper is prepared and the thread
		// ends when run() returns; every call starts a new thread.
		HandlerThread thread = new HandlerThread("getBeautyDetail") {
			@Override
			public void run() {
				try {
					Map<String,Object> map=new HashMap<String,Object>();
					List<BeautifulGrid> li = new ArrayList<BeautifulGrid>();
					List<BeautifulImgBean> list = new ArrayList<BeautifulImgBean>();
					HttpService service = new HttpService();
					Map<String, String> params = new HashMap<String, String>();
					params.put("qid", qid);
					String srtJson = service.syncConnect(URL, params,
							HttpService.HttpMethod.GET);
					JSONObject jo = null;
					// A null body leaves jo null, which falls through to the "暂无数据!" reply below.
					if (srtJson != null) {
						jo = JSON.parseObject(srtJson);
						Log.i("输出", "jo:"+jo.toString());
					}
					if (jo != null) {

						// If the response has no "list" key, array_list is null and size() throws;
						// the catch then replies "暂无数据!".
						JSONArray array_list = jo.getJSONArray("list");
						for (int i = 0; i < array_list.size(); i++) {
							BeautifulGrid b = JSON.toJavaObject(array_list
									.getJSONObject(i), BeautifulGrid.class);
							li.add(b);
						}

						int i;
						// 专栏信息
						JSONArray array_area = jo.getJSONArray("areaList");
						for (i = 0; i < array_area.size(); i++) {
							BeautifulImgBean b = JSON.toJavaObject(array_area
									.getJSONObject(i), BeautifulImgBean.class);
							JSONArray array = array_area.getJSONObject(i)
									.getJSONArray("list");
							ArrayList<BeautifulImgItem> images = new ArrayList<BeautifulImgItem>();
							// An area without its own "list" still gets an empty image list rather
							// than null.
							if (array != null) {
								for (int j = 0; j < array.size(); j++) {
									BeautifulImgItem item = JSON
											.toJavaObject(array.getJSONObject(j),
													BeautifulImgItem.class);
									// Every image of area i takes the image path of entry i of the
									// top-level list, so the two arrays are paired by position.
									// For example, the second area's images all take list[1]'s
									// path. When "list" is shorter than "areaList" and that area
									// has images, li.get(i) throws and the catch replies "暂无数据!".
									item.setImgPath(li.get(i)
											.getImgPath());
									images.add(item);
								}
							}
							b.setImgs(images);
							list.add(b);
						}
						map.put("list", li);
						map.put("areaList", list);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
						return;
					}
					// Success code with a string payload, so the listener must check the payload
					// type to tell this apart from the map.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
				}
			}
		};
		thread.start();
	}
	/**
	 * Parses and replies exactly as getBeautyDetail does, but the request carries the page number
	 * as a decimal string instead of a qid.
	 */
	public static void getBeautifulGridList(final int page, TeemaxListener listener
			, final Activity context) {
		final TeemaxHanndle hanndle = getHandler(listener, "getBeautifulGridList");
		HandlerThread thread = new HandlerThread("getBeautifulGridList") {
			@Override
			public void run() {
				try {
					Map<String,Object> map=new HashMap<String,Object>();
					List<BeautifulGrid> li = new ArrayList<BeautifulGrid>();
					List<BeautifulImgBean> list = new ArrayList<BeautifulImgBean>();
					HttpService service = new HttpService();
					Map<String, String> params = new HashMap<String, String>();
					params.put("page", page+"");
					String srtJson = service.syncConnect(URL, params,
							HttpService.HttpMethod.GET);
					JSONObject jo = null;
					if (srtJson != null) {
						jo = JSON.parseObject(srtJson);
					}
					Log.i("ylq", "getBeautifulGridList");
					Log.i("ylq", jo.toJSONString());
					// Keeps the raw response text in a static field of BeautifulGridView2 for that
					// view to read; each call overwrites it.
					BeautifulGridView2.showUrl = jo.toJSONString();
					if (jo != null) {

						JSONArray array_list = jo.getJSONArray("list");
						for (int i = 0; i < array_list.size(); i++) {
							BeautifulGrid b = JSON.toJavaObject(array_list
									.getJSONObject(i), BeautifulGrid.class);
							li.add(b);
						}

						int i;
						// 专栏信息
						JSONArray array_area = jo.getJSONArray("areaList");
						for (i = 0; i < array_area.size(); i++) {
							BeautifulImgBean b = JSON.toJavaObject(array_area
									.getJSONObject(i), BeautifulImgBean.class);
							JSONArray array = array_area.getJSONObject(i)
									.getJSONArray("list");
							ArrayList<BeautifulImgItem> images = new ArrayList<BeautifulImgItem>();
							if (array != null) {
								for (int j = 0; j < array.size(); j++) {
									BeautifulImgItem item = JSON
											.toJavaObject(array.getJSONObject(j),
													BeautifulImgItem.class);
									item.setImgPath(li.get(i)
											.getImgPath());
									images.add(item);
								}
							}
							b.setImgs(images);
							list.add(b);
						}
						map.put("list", li);
						map.put("areaList", list);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);
						return;
					}
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
				}
			}
		};
		thread.start();
	}
	
	/**
	 * Sends no parameters and replies on 256 with a list of Beautiful. On an exception the
	 * string "暂无数据!" is sent on 256 instead.
	 */
	public static void getBeautifulImgList(TeemaxListener listener, final Activity context ){
		final TeemaxHanndle hanndle = getHandler(listener,"getBeautifulImgList");
		HandlerThread thread = new HandlerThread("getBeautifulImgList"){
			@Override
			public void run() {
			try{
			    List<Beautiful> list = new ArrayList<Beautiful>();
				HttpService service = new HttpService();	
				Map<String,String> params=new HashMap<String,String>();
				String srtJson=service.syncConnect(URL,params,HttpService.HttpMethod.GET);
				JSONObject jo=null;
				if(srtJson!=null){
					jo=JSON.parseObject(srtJson);
					Log.i("输出", "jo:"+jo.toString());
				}
				if(jo!=null) {
					
					// Only the top-level "list" array is read here. Each entry maps straight to
					// Beautiful, with no pairing against "areaList".
					JSONArray array=jo.getJSONArray("list");
					for(int i=0;i<array.size();i++){
						Beautiful b=JSON.toJavaObject(array.getJSONObject(i), Beautiful.class);
						list.add(b);
					}
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
					return;
				}
				hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!" );
			}catch (Exception e) {
				e.printStackTrace();
				hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,"暂无数据!" );
			}
			  }	
		};
		thread.start();
	}
}
