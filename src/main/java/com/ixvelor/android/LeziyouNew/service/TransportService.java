/*
 * Queries the transport web service for bus lines, bus stations, train timetables and train stops,
 * with each call running on its own background thread. Every public method gets a handle from
 * getHandler and starts a HandlerThread. Its overridden run makes one blocking HttpProtocol GET,
 * maps the JSON "data" payload into domain objects with fastjson, and posts the outcome to the
 * handle with a success or failure code. The methods share no state, and each returns before its
 * request finishes, so results reach the caller only through the listener. A success message may
 * carry null when the service returns no rows.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.BusLine;
import com.ixvelor.android.LeziyouNew.domain.BusStation;
import com.ixvelor.android.LeziyouNew.domain.TrainStation;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;

import java.util.ArrayList;
import java.util.List;

public class TransportService extends BaseService
{

	/**
	 * 查询公交线路
	 * @param busName 公交线路名称
	 * @param listener 回调
	 */
	public static void getLinesByName(final String busName,final String city,final TeemaxListener listener){
		// The handle is created on the caller's thread before the worker starts, and every outcome
		// of this request, including failures, is posted to it.
		final TeemaxHanndle hanndle = getHandler(listener,"getLinesByName");
		// Because run is overridden, the thread executes only this body and then ends; each call
		// starts a new thread.
		new HandlerThread("getLinesByName"){

			@Override
			public void run() {
				HttpProtocol hp = new HttpProtocol();
				try {
					// Blocks the worker thread for the HTTP round trip; city and busName are added
					// as parameters to the linesByName method of the transport service.
					JSONObject jo = hp.setUrl("http://web.tourism.example").setService("transport").setMethod("linesByName").addParam("city", city).addParam("busName", busName).get();
					// A null response is reported as a network failure with no payload, unlike the
					// train queries, which report it as success with null.
					if(jo==null)
						hanndle.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
					else{
						JSONArray jas = jo.getJSONArray("data");
						List<BusLine> linesList = null;
						// An absent or empty "data" array leaves linesList null, so the listener
						// receives a success message carrying null rather than an empty list.
						if(jas!=null&&jas.size()>0){
							linesList = new ArrayList<BusLine>();
						    for(Object obj : jas){
								  // Every element of "data" is cast to an object. Any exception in
								  // this method is printed and sent as 257 with the exception.
								  JSONObject busLine = (JSONObject) obj;
								  // fastjson fills the BusLine from the element's matching keys;
								  // the nested "stations" array is converted separately below and
								  // attached with setStations.
								  BusLine bl = (BusLine)JSONObject.toJavaObject(busLine, BusLine.class);
								  JSONArray stationArray = busLine.getJSONArray("stations");
								  // Example: an element whose "stations" holds two objects gets a
								  // two-item BusStation list in the same order; a missing or empty
								  // array means setStations is not called.
								  if(stationArray!=null&&stationArray.size()>0){
									  List<BusStation> stationList = new ArrayList<BusStation>();
									  for(Object obj2 : stationArray){
										  JSONObject busStation = (JSONObject) obj2;
										  BusStation bsn = (BusStation)JSONObject.toJavaObject(busStation, BusStation.class);
										  stationList.add(bsn);
									  }
									  bl.setStations(stationList);
								  }
								  linesList.add(bl);
							  }
						 }
						 hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, linesList);
					}
				  } catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
			     }
			}
		}.start();
	}
	
	/**
	 * 根据站名反向查询公交线路
	 * @param stationName 站名
	 * @param listener 回调
	 */
	public static void getLinesByStationName(final String city, final String stationName,final TeemaxListener listener){
		// Same flow as getLinesByName, except that the service method is linesByStationName and
		// the parameters are city and stationName.
		final TeemaxHanndle hanndle = getHandler(listener,"getLinesByStationName");
		new HandlerThread("getLinesByStationName"){

			@Override
			public void run() {
				HttpProtocol hp = new HttpProtocol();
				try {
					JSONObject jo = hp.setUrl("http://web.tourism.example").setService("transport").setMethod("linesByStationName").addParam("city", city).addParam("stationName", stationName).get();
					// A null response gives a failure message with no payload, as in
					// getLinesByName.
					if(jo==null)
						hanndle.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
					else{
						JSONArray jas = jo.getJSONArray("data");
						List<BusLine> linesList = null;
						if(jas!=null&&jas.size()>0){
							linesList = new ArrayList<BusLine>();
						    for(Object obj : jas){
								  JSONObject busLine = (JSONObject) obj;
								  BusLine bl = (BusLine)JSONObject.toJavaObject(busLine, BusLine.class);
								  JSONArray stationArray = busLine.getJSONArray("stations");
								  if(stationArray!=null&&stationArray.size()>0){
									  List<BusStation> stationList = new ArrayList<BusStation>();
									  for(Object obj2 : stationArray){
										  JSONObject busStation = (JSONObject) obj2;
										  BusStation bsn = (BusStation)JSONObject.toJavaObject(busStation, BusStation.class);
										  stationList.add(bsn);
										  
									  }
									  bl.setStations(stationList);
								 }
								  linesList.add(bl);
							}
						 }
						 // Success carries null when "data" is missing or empty; otherwise it
						 // carries one BusLine per element, with stations attached where present.
						 hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, linesList);
					}
				  } catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
			}
		}
	}.start();

	}
	
	/**
	 * 模糊查询站名
	 * @param stationName
	 * @param listener
	 */
	public static void getStationsByName(final String city, final String stationName, final TeemaxListener listener){
		final TeemaxHanndle hanndle = getHandler(listener,"getStationsByName");
		new HandlerThread("getStationsByName"){

			@Override
			public void run() {
				HttpProtocol hp = new HttpProtocol();
				try {
					JSONObject jo = hp.setUrl("http://web.tourism.example").setService("transport").setMethod("stationsByName").addParam("city", city).addParam("stationName", stationName).get();
					// Logs the raw response at warn level before any checks; a null response is
					// logged as the text null.
					Log.w("stations", String.valueOf(jo) + "");
					// Unlike the bus-line queries, a null response is reported as success with a
					// null payload, so the listener cannot tell it apart from an empty result.
					if(jo==null)
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					else{
						JSONArray jas = jo.getJSONArray("data");
						if(jas!=null&&jas.size()>0){
							List<String> lrs = new ArrayList<String>();
							for(int i=0;i<jas.size();i++){
								// getString turns each element into text, so the payload is a
								// List<String> of the elements in server order.
								String result = jas.getString(i);
								lrs.add(result);
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, lrs);
						}else{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}
				  } catch (Exception e) {
					// Here failures send 257 with the exception, as the bus-line queries
					// also do.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					e.printStackTrace();
			}
		}
	}.start();	
	}

	/**
	 * 根据车次名称查询车次时刻表
	 * @param trainNo
	 * @param listener
	 */
	public static void getTrainTimeByTrainNo(final String trainNo,final TeemaxListener listener){
		final TeemaxHanndle hanndle = getHandler(listener,"getTrainTimeByTrainNo");
		new HandlerThread("getTrainTimeByTrainNo"){

			@Override
			public void run() {
				HttpProtocol hp = new HttpProtocol();
				try {
					// Only trainNo is sent; the train queries take no city parameter.
					JSONObject jo = hp.setUrl("http://web.tourism.example").setService("transport").setMethod("trainTimeByTrainNo").addParam("trainNo", trainNo).get();
					// A null response and an absent or empty "data" array both produce success
					// with null.
					if(jo==null)
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					else{
						JSONArray jas = jo.getJSONArray("data");
						if(jas!=null&&jas.size()>0){
							List<TrainTime> lrs = new ArrayList<TrainTime>();
							for(Object obj:jas){
								// Each element must be a JSON object; anything else throws
								// ClassCastException and ends in the catch as a failure carrying
								// the exception.
								JSONObject trainObj = (JSONObject)obj;
								TrainTime tn = (TrainTime)JSONObject.toJavaObject(trainObj, TrainTime.class);
								lrs.add(tn);
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, lrs);
						}else{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}
				  } catch (Exception e) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					e.printStackTrace();
			}
		}
	}.start();		
	}
	
	/**
	 * 查询所有途径站名中任意通路上的所有车次
	 * @param stationName
	 * @param listener
	 */
	public static void getTrainTimeNameByStationName(final String stationName,final TeemaxListener listener){
		final TeemaxHanndle hanndle = getHandler(listener,"getTrainTimeNameByStationName");
		new HandlerThread("getTrainTimeNameByStationName"){

			@Override
			public void run() {
				HttpProtocol hp = new HttpProtocol();
				try {
					// Response handling matches getTrainTimeByTrainNo; only the service method and
					// the stationName parameter differ.
					JSONObject jo = hp.setUrl("http://web.tourism.example").setService("transport").setMethod("trainTimeNameByStationName").addParam("stationName", stationName).get();
					if(jo==null)
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					else{
						JSONArray jas = jo.getJSONArray("data");
						if(jas!=null&&jas.size()>0){
							List<TrainTime> lrs = new ArrayList<TrainTime>();
							for(Object obj:jas){
								JSONObject trainObj = (JSONObject)obj;
								TrainTime tn = (TrainTime)JSONObject.toJavaObject(trainObj, TrainTime.class);
								lrs.add(tn);
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, lrs);
						}else{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}
				  } catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
				   }
			}
		}.start();
	}
	
	
	
	/**
	 * 查询出发站和到达站任意通路下的车次
	 * @param startStationName
	 * @param endStationName
	 * @param listener
	 */
	public static void getTrainTimeByStartAndEndStationName(final String startStationName,final String endStationName, final TeemaxListener listener){
		final TeemaxHanndle hanndle = getHandler(listener,"getTrainTimeByStartAndEndStationName");
		new HandlerThread("getTrainTimeByStartAndEndStationName"){

			@Override
			public void run() {
				HttpProtocol hp = new HttpProtocol();
				try {
					JSONObject jo = hp.setUrl("http://web.tourism.example").setService("transport").setMethod("trainTimeByStartAndEndStationName").addParam("startStationName", startStationName).addParam("endStationName", endStationName).get();
					if(jo==null)
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					else{
						// Here "data" is an object and only its "reverse" array is read. If "data"
						// is absent, getJSONObject yields null and the chained call throws, so the
						// catch sends a failure instead of an empty success.
						JSONArray jas = jo.getJSONObject("data").getJSONArray("reverse");
						if(jas!=null&&jas.size()>0){
							List<TrainTime> lrs = new ArrayList<TrainTime>();
							for(Object obj:jas){
								JSONObject trainObj = (JSONObject)obj;
								TrainTime tn = (TrainTime)JSONObject.toJavaObject(trainObj, TrainTime.class);
								lrs.add(tn);
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, lrs);
						}else{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}
				  } catch (Exception e) {
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					}
			}
		}.start();
	}
	
	/**
	 * 查询途径站点
	 * @param trainNo
	 * @param listener
	 */
	public static void trainTimeTimeList(final String trainNo,final TeemaxListener listener){
		final TeemaxHanndle hanndle = getHandler(listener,"trainTimeTimeList");
		new HandlerThread("trainTimeTimeList"){

			@Override
			public void run() {
				HttpProtocol hp = new HttpProtocol();
				try {
					JSONObject jo = hp.setUrl("http://web.tourism.example").setService("transport").setMethod("trainTimeTimeList").addParam("trainNo", trainNo).get();
					if(jo==null)
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					else{
						JSONArray jas = jo.getJSONArray("data");
						if(jas!=null&&jas.size()>0){
							List<TrainStation> lrs = new ArrayList<TrainStation>();
							for(Object obj:jas){
								JSONObject trainObj = (JSONObject)obj;
								// Elements map to TrainStation rather than TrainTime, so the
								// payload is a List<TrainStation>.
								TrainStation tn = (TrainStation)JSONObject.toJavaObject(trainObj, TrainStation.class);
								lrs.add(tn);
							}
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, lrs);
						}else{
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
						}
					}
				  } catch (Exception e) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					e.printStackTrace();
			}
		}
	}.start();		
	}

}
