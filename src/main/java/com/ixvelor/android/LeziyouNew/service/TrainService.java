/*
 * Fetches train data in the background and delivers it to a listener. It can fetch the stations of
 * one train number, the trains between two stations, or either of these through a
 * service-and-method request picked by type. Each method starts its own HandlerThread whose
 * overridden run executes once, parses the JSON reply with fastjson into Station or Train objects,
 * and sends a single MSG_NET_DATA_SUCCESS message. The payload tells the outcome: a list when
 * there is data, null for an empty array, and, in the first two methods, an empty string when the
 * reply or its result object is missing.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.os.HandlerThread;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxException;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.Station;
import com.ixvelor.android.LeziyouNew.domain.Train;

import java.util.ArrayList;
import java.util.List;

public class TrainService extends BaseService {
	
	/**
	 * 获得火车班次的数据
	 * @param name 车次
	 * @param listener
	 */
	public static void getCheciNew(final String name, TeemaxListener listener){
		final TeemaxHanndle hanndle = getHandler(listener,"getCheciNew");
		new HandlerThread("getCheciNew"){

			@Override
			public void run() {
				String URL = "http://apis.juhe.cn/train/s?name=";
				String KEY ="";
						
				String url = URL+name+KEY;
				HttpProtocol protocol = new HttpProtocol();
				JSONObject jo = null;
				try {
					// A TeemaxException is only printed, so jo stays null and the listener
					// receives the empty-string payload rather than a failure code.
					jo = protocol.setUrl(url).get();
				} catch (TeemaxException e) {
					e.printStackTrace();
				}
				if(jo == null){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "");
					return;
				}

				JSONObject result = jo.getJSONObject("result");
				if(result==null){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "");
					return;
				}
				JSONArray data = result.getJSONArray("station_list");
				// An absent or empty station_list sends null, which differs from the empty string
				// sent for a missing reply or result.
				if(data==null || data.size()<=0){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					return;
				}
				List<Station> list = new ArrayList<Station>();
				for(Object object : data){
					// Each element is cast to a JSON object outside any catch, so a non-object
					// element would end the thread without sending a message.
					JSONObject temp = (JSONObject) object;
					Station constants = JSONObject.toJavaObject(temp, Station.class);
					
					list.add(constants);
				}
				hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
				return;
			}
		}.start();
	}
	
	/**车次查询
	 * 
	 * @param start 起始站
	 * @param end 终点站
	 * @param listener
	 */
	public static void getTransitNew(final String start,final String end,final TeemaxListener listener){
		final TeemaxHanndle hanndle = getHandler(listener,"getTransitNew");
		new HandlerThread("getTransitNew"){
			@Override
			public void run() {
				String URL = "http://apis.juhe.cn/train/s2s?start=";
				String KEY ="";
				
				// Start and end are joined as given, for example start=A&end=B, and KEY is
				// appended after them.
				String url = URL+start+"&end="+end+KEY;
				HttpProtocol protocol = new HttpProtocol();
				JSONObject jo = null;
				try {
					jo = protocol.setUrl(url).get();
				} catch (TeemaxException e) {
					e.printStackTrace();
				}
				if(jo == null){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "");
					return;
				}
				JSONObject result = jo.getJSONObject("result");
				if(result==null){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "");
					return;
				}
				JSONArray data = result.getJSONArray("data");
				if(data==null || data.size()<=0){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					return;
				}
				List<Train> list = new ArrayList<Train>();
				for(Object object : data){
					JSONObject temp = (JSONObject) object;
					Train constants = JSONObject.toJavaObject(temp, Train.class);
					
					list.add(constants);
				}
				hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
				return;
			}
		}.start();
	}
	
	public static void getTransit(final String startName,final String endName,final TeemaxListener listener,final int type){
		final TeemaxHanndle hanndle = getHandler(listener,"getTransit");
		new HandlerThread("getTransit"){

			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				protocol.setUrl("");
				protocol.setService("transport");
				// Type 0 asks by start and end station names. Any other type treats startName as
				// the train number and does not send endName.
				if(type==0){
					protocol.setMethod("trainTimeByStartAndEndStationName");
					protocol.addParam("startStationName", startName);
					protocol.addParam("endStationName", endName);
				}else{
					protocol.setMethod("trainTimeByTrainNo");
					protocol.addParam("trainNo", startName);
				}
				JSONObject jo = protocol.get();
				if(jo == null){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					return;
				}
				JSONArray data = null;
				// The two requests answer in different shapes: by station name the trains sit in
				// data.reverse, while by train number data itself is the array.
				if(type==0){
					JSONObject result = jo.getJSONObject("data");
					if(result!=null){
						data = result.getJSONArray("reverse");
					}
				}else{
					data = jo.getJSONArray("data");
				}
				if(data==null || data.size()<=0){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					return;
				}
				List<Train> list = new ArrayList<Train>();
				for(Object object : data){
					JSONObject temp = (JSONObject) object;
					Train constants = JSONObject.toJavaObject(temp, Train.class);
					
					list.add(constants);
				}
				hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
				return;
			}
		}.start();
	}
}
