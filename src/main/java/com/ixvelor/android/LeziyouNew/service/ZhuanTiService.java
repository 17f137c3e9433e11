/*
 * Loads topic data from the portal over blocking GET requests, each run on its own background
 * thread that reports through a handler built from the listener. getZhuanTiList returns one page
 * of ZhuanTi summaries. getZhuanTiDetail and getZhuanTiNewDetail both fetch one topic by id into a
 * ZhuanTiDetailNew and fill its column names and its topicList groups of TopicDetail entries; they
 * differ in where each column name is read. A null reply is sent as the no-data string with
 * MSG_NET_DATA_SUCCESS. The list method also sends that string on errors, while the detail methods
 * send MSG_NET_DATA_FAIL with the exception.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Activity;
import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxException;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.ZhuanTi;
import com.ixvelor.android.LeziyouNew.entity.TopicDetail;
import com.ixvelor.android.LeziyouNew.entity.TopicList;
import com.ixvelor.android.LeziyouNew.entity.ZhuanTiDetailNew;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述：获取专题服务
 */
public class ZhuanTiService extends BaseService {
	/** 类标记 */
	private static final String TAG = "ZhuanTiService";

	/** 获取专题列表 */
	public static void getZhuanTiList(TeemaxListener listener, Activity activity,final int page) {
		final TeemaxHanndle hanndle = getHandler(listener, "getZhuanTiList");
		new HandlerThread("getZhuanTiList") {
			@Override
			public void run() {
				try {

					List<ZhuanTi> list = new ArrayList<ZhuanTi>();
					String url = "http://portal.example/api/topic/list.jspx";
					// 调用同步请求方法
					HttpService item = new HttpService();
					Map<String, String> params = new HashMap<String, String>();
					// The int page goes out as a decimal string, so page 3 is sent as "3".
					params.put("page",String.valueOf(page));
					String jsonObject = item.syncConnect(url, params,HttpService.HttpMethod.GET);
					JSONObject jo = null;
					if (jsonObject != null) {
						jo = JSON.parseObject(jsonObject);
						Log.i("输出", "jo:"+jo.toString());
					}

					// A null reply, or an empty or missing "list", sends the string.
					if (jo == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					} else {	
						   JSONArray jsonArray = jo.getJSONArray("list");						
							if (jsonArray != null && jsonArray.size() > 0) {
								for (int i = 0; i < jsonArray.size(); i++) {
									ZhuanTi zhuanTi = (ZhuanTi) JSON.toJavaObject(
											jsonArray.getJSONObject(i),
											ZhuanTi.class);
									list.add(zhuanTi);
								}							
								// The list is sent only after every element has mapped; if any
								// element fails, the catch sends the no-data string instead of a
								// partial list.
								hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
							} else {
								hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
							}

						}

				} catch (TeemaxException e) {
					// Both catch branches post the same no-data string, so a failed request looks
					// like an empty page to the listener.
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
				} catch (Exception e){
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
				}
			}
		}.start();
	}
	

	
	/** 获取专题详情 */
	public static void getZhuanTiDetail(final String id,TeemaxListener listener, Activity activity) {
		final TeemaxHanndle hanndle = getHandler(listener, "getZhuanTiDetail");
		new HandlerThread("getZhuanTiDetail") {
			@Override
			public void run() {
				try {

					String url = "http://portal.example/api/topic/detail.jspx";
					// 调用同步请求方法
					Map<String, String> params = new HashMap<String, String>();
					params.put("id",id);
					HttpService item = new HttpService();
					
					String jsonObject = item.syncConnect(url, params,HttpService.HttpMethod.GET);
		
					JSONObject jo = null;
					if (jsonObject != null) {
						jo = JSON.parseObject(jsonObject);
					}
					if (jo == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					} else {
						Log.i("输出", "开始解析Json");
						// The top-level reply is mapped into ZhuanTiDetailNew first; columes and
						// list_topicList are then set explicitly from the raw JSON below.
						ZhuanTiDetailNew zhuanTiDetailnew = JSON.toJavaObject(jo,
								ZhuanTiDetailNew.class);
						Log.i("输出", "解析ZhuanTiDetailNew正常");

						/** 设置专题详情类别的值 */
						JSONArray array_topicList = jo.getJSONArray("colume");
                         List<String> colume = new ArrayList<String>();
						// Element i of "colume" holds its name under the key "colume" plus i+1:
						// element 0 under "colume1", element 2 under "colume3". A missing "colume"
						// or "topicList" array throws, and the listener gets 257.
						for (int i = 0; i< array_topicList.size(); i++) {
                              
							 String colume_name = array_topicList.getJSONObject(i).getString("colume"+(i+1));
							 colume.add(colume_name);
						}
						zhuanTiDetailnew.setColumes(colume);
						
						
						/** 设置详细内容 */						
						JSONArray array_ColumeDetail = jo.getJSONArray("topicList");
						List<TopicList> list_topiclist = new ArrayList<TopicList>();
						
						/** 取出每一个专题详情类别 */
						Log.i("输出", "专题详情类别个数："
								+ array_ColumeDetail.size());
						// For each group in "topicList", the group object is mapped to TopicList
						// and its own "list" array to TopicDetail entries. A group without "list"
						// throws, and the whole call reports failure.
						for (int i = 0; i < array_ColumeDetail.size(); i++) {
							TopicList topiclist = JSON.toJavaObject(
									array_ColumeDetail.getJSONObject(i),
									TopicList.class);
							JSONArray array_list = array_ColumeDetail
									.getJSONObject(i).getJSONArray("list");

							/** 根据专题详情类别取出此类的所有专题详情 */
							List<TopicDetail> list_topicdetail = new ArrayList<TopicDetail>();
							Log.i("输出", "该专题详情类别的长度：" + array_list.size());
							// Entries keep reply order, so list_topicdetail index j matches array
							// element j.
							for (int j = 0; j < array_list.size(); j++) {
								TopicDetail topicDetail = JSON.toJavaObject(
										array_list.getJSONObject(j),
										TopicDetail.class);
								list_topicdetail.add(topicDetail);
							}
							/** 设置专题详情类别的所有专题详情的值 */
							topiclist.setList(list_topicdetail);
							/** 将此专题详情类别加入列表 */
							list_topiclist.add(topiclist);
						}
						
				
						/** 将专题详情list加入专题中 */
						zhuanTiDetailnew.setList_topicList(list_topiclist);
						
						// The detail is sent only after every column and entry has been parsed, so
						// any parse failure sends only 257.
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, zhuanTiDetailnew);
					}

				} catch (TeemaxException e) {
					e.printStackTrace();
					// Failures pass the exception object itself to the listener, unlike
					// getZhuanTiList, which reports them as no data.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
				}
			}
		}.start();
	}
	
		/** 获取专题详情 */
	public static void getZhuanTiNewDetail(final String id,TeemaxListener listener, Activity activity) {
		// Same request as getZhuanTiDetail, but each column name is read from its own topicList
		// group's "colume" key. No separate "colume" array is needed, and the i-th name always
		// belongs to the i-th group.
		final TeemaxHanndle hanndle = getHandler(listener, "getZhuanTiNewDetail");
		new HandlerThread("getZhuanTiNewDetail") {
			@Override
			public void run() {
				try {

					String url = "http://portal.example/api/topic/detail.jspx";
					// 调用同步请求方法
					Map<String, String> params = new HashMap<String, String>();
					params.put("id",id);
					HttpService item = new HttpService();
					/** 获取请求中的Json */
					String jsonObject = item.syncConnect(url, params,HttpService.HttpMethod.GET);

					JSONObject jo = null;
					if (jsonObject != null) {
						jo = JSON.parseObject(jsonObject);
					}
					if (jo == null) {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					} else {
						Log.i("输出", "开始解析Json");
						ZhuanTiDetailNew zhuanTiDetailnew = JSON.toJavaObject(jo,
								ZhuanTiDetailNew.class);
						Log.i("输出", "解析ZhuanTiDetailNew正常");

           //根据json获取数据                 		
			/** 设置详细内容 */						
      List<String> colume = new ArrayList<String>();
      // A reply without "topicList" throws on size() below and is reported as MSG_NET_DATA_FAIL.
      JSONArray array_ColumeDetail = jo.getJSONArray("topicList");
						List<TopicList> list_topiclist = new ArrayList<TopicList>();
						
						/** 取出每一个专题详情类别 */
						Log.i("输出", "专题详情类别个数："
								+ array_ColumeDetail.size());
						for (int i = 0; i < array_ColumeDetail.size(); i++) {
							TopicList topiclist = JSON.toJavaObject(
									array_ColumeDetail.getJSONObject(i),
									TopicList.class);
							//设置Columes
							String colume_name = array_ColumeDetail.getJSONObject(i).getString("colume");
							colume.add(colume_name);

							JSONArray array_list = array_ColumeDetail
									.getJSONObject(i).getJSONArray("list");

							/** 根据专题详情类别取出此类的所有专题详情 */
							List<TopicDetail> list_topicdetail = new ArrayList<TopicDetail>();
							Log.i("输出", "该专题详情类别的长度：" + array_list.size());
							for (int j = 0; j < array_list.size(); j++) {
								TopicDetail topicDetail = JSON.toJavaObject(
										array_list.getJSONObject(j),
										TopicDetail.class);
								list_topicdetail.add(topicDetail);
							}
							/** 设置专题详情类别的所有专题详情的值 */
							topiclist.setList(list_topicdetail);
							/** 将此专题详情类别加入列表 */
							list_topiclist.add(topiclist);
						}

						/** 将内容和list加入专题中 */
						zhuanTiDetailnew.setColumes(colume);
						zhuanTiDetailnew.setList_topicList(list_topiclist);
						
						// Sent as MSG_NET_DATA_SUCCESS with the filled detail; listeners tell it
						// apart from the no-data string by its type.
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, zhuanTiDetailnew);
					}

				} catch (TeemaxException e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
				}
			}
		}.start();
	}
	
}
