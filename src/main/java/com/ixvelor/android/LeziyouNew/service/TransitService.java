/*
 * Looks up bus lines and stations in the background and hands the results to a listener as
 * MSG_NET_DATA_SUCCESS messages. Each public method starts a HandlerThread whose overridden run
 * makes one HttpProtocol request, maps the JSON reply by hand into domain objects, and sends one
 * message. getTransit passes the mapping to parseGetTransit. getBusLine and getBusStation read a
 * result array, normally from a URL made of a base constant plus the name.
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
import com.ixvelor.android.LeziyouNew.domain.BusLineNew;
import com.ixvelor.android.LeziyouNew.domain.BusStation;
import com.ixvelor.android.LeziyouNew.domain.Transit;
import com.ixvelor.android.LeziyouNew.domain.TransitStation;

import java.util.ArrayList;
import java.util.List;

public class TransitService extends BaseService {
	
	private static final String TAG = "TransitService";
	
	private static final String BUS_LINE = "";
	
	private static final String BUS_STATION = "";
	
	static {
		// Logs once, when the class is first initialized.
		Log.e(TAG, "static");
	}
	
	public static void getTransit(final String name,final String city,final TeemaxListener listener,final int type){
		final TeemaxHanndle hanndle = getHandler(listener,"getTransit");
		new HandlerThread("getTransit"){

			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				protocol.setUrl("");
				protocol.setService("transport");
				// Type 0 searches lines by bus name and any other type by station name, and the
				// same test picks the matching parameter below.
				if(type==0){
					protocol.setMethod("linesByName");
				}else{
					protocol.setMethod("linesByStationName");
				}
				protocol.addParam("city","");
				if(type==0){
					protocol.addParam("busName", name);
				}else{
					protocol.addParam("stationName", name);
				}
				JSONObject jo = protocol.get();
				if(jo == null){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					return;
				}
				// A reply without a data array maps to null, so the branches below send null in
				// that case and otherwise the list, which can be empty.
				List<Transit> list = parseGetTransit(jo);
				if(list == null){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
				}else{
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
				}
				return;
			}
		}.start();
	}
	
	
	/**
	 * Copies each element of data into a Transit field by field, including its stations, and
	 * splits each station's coordinates into longitude and latitude. Returns null for a null
	 * object or a missing array. An element without a stations array, or a coordinate without a
	 * comma, throws an exception that nothing here catches.
	 */
	private static List<Transit> parseGetTransit(JSONObject data){
		if(data==null)
			return null;
		JSONArray array = data.getJSONArray("data");
		if(array==null)
			return null;
		List<Transit> list = new ArrayList<Transit>();
		for(int i=0;i<array.size();i++){
			Transit t = new Transit();
			JSONObject json = array.getJSONObject(i);
			t.setBasicPrice(json.getString("basicPrice"));
			t.setCommunicationTicket(json.getString("communicationTicket"));
			t.setCompany(json.getString("company"));
			t.setEndTime(json.getString("endTime"));
			t.setFrontName(json.getString("frontName"));
			t.setKeyName(json.getString("keyName"));
			t.setLength(json.getString("length"));
			t.setLineId(json.getString("lineId"));
			t.setName(json.getString("name"));
			t.setStartTime(json.getString("startTime"));
			List<TransitStation> tList = new ArrayList<TransitStation>();
			JSONArray stations = json.getJSONArray("stations");
			for(int n=0;n<stations.size();n++){
				JSONObject j  = stations.getJSONObject(n);
				TransitStation ts = new TransitStation();
				ts.setCode(j.getString("code"));
				ts.setName(j.getString("name"));
				ts.setStationNum(j.getString("stationNum"));
				// coordinates come as "longitude,latitude"
				String xy = j.getString("");
				// The split is at the first comma: "120.15,30.28" gives x "120.15" and y "30.28".
				String x = xy.substring(0, xy.indexOf(","));
				String y = xy.substring(xy.indexOf(",")+1, xy.length());
				ts.setLongit(x);
				ts.setLatit(y);
				tList.add(ts);
			}
			t.setStations(tList);
			t.setStatus(json.getString("status"));
			t.setTerminalName(json.getString("terminalName"));
			t.setTotalPrice(json.getString("totalPrice"));
			t.setType(json.getString("type"));
			list.add(t);
		}
		
		return list;
	}


	public static void getBusLine(final String name,final String city,final TeemaxListener listener,final int type){
		final TeemaxHanndle hanndle = getHandler(listener,"getTransit");
		// The URL is built on the calling thread and captured by the worker, and only type 0 uses
		// it as the request target.
		String url = BUS_LINE+name;
		Log.e(TAG, url);
		new HandlerThread("getTransit"){
			// Holds the stats array of the line currently being read and is replaced on every
			// outer iteration.
			private JSONArray jsonStat;
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				if(type==0){
					protocol.setUrl(url);
				}else{
					// Any type other than 0 sets only a method name and no URL for this request.
					protocol.setMethod("linesByStationName");
				}
				
				List<BusLineNew> list = new ArrayList<BusLineNew>();
				JSONObject jsonObject = protocol.get();
				if(jsonObject == null){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					return;
				}
				JSONArray jsonArray = jsonObject.getJSONArray("result");
				if(jsonArray!=null && jsonArray.size()>0){
					Log.e(TAG, "jsonArray size : "+jsonArray.size());
					for(int i = 0 ; i< jsonArray.size() ;i++){
						BusLineNew bus = new BusLineNew();
						List<BusStation> stat = new ArrayList<BusStation>();
						// jsonObject is reused for each element of result, so after the loop it no
						// longer holds the whole reply.
						jsonObject = jsonArray.getJSONObject(i);
						bus.set_id(jsonObject.getString(""));
						bus.setInfo(jsonObject.getString("info"));
						jsonStat = jsonObject.getJSONArray("stats");
						// For each line, every entry of stats becomes a BusStation, with lat and
						// lng kept as strings.
						for(int j = 0 ;j <jsonObject.getJSONArray("stats").size();j++){
							BusStation station = new BusStation();
							JSONObject json = jsonStat.getJSONObject(j);
							station.set_id(json.getString(""));
							station.setLat(json.getString("lat"));
							station.setLng(json.getString("lng"));
							stat.add(station);
						}
						bus.setStats(stat);
						list.add(bus);
					}
				}
				if(list == null){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
				}else{
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
				}
				return;
			}
		}.start();
	}
	
	public static void getBusStation(final String name,final String city,final TeemaxListener listener,final int type){
		final TeemaxHanndle hanndle = getHandler(listener,"getTransit");
		String url = BUS_STATION+name;
		Log.e(TAG, url);
		Log.e(TAG, "");
		new HandlerThread("getTransit"){
			@Override
			public void run() {
				HttpProtocol protocol = new HttpProtocol();
				protocol.setUrl(url);
				// list starts empty and is never set to null, so a missing or empty result still
				// sends an empty list, not null.
				List<BusLineNew> list = new ArrayList<BusLineNew>();
				JSONObject jsonObject = protocol.get();
				if(jsonObject == null){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					return;
				}
				JSONArray jsonArray1 = jsonObject.getJSONArray("result");
				if(jsonArray1!=null && jsonArray1.size()>0){
					Log.e(TAG, "jsonArray size : "+jsonArray1.size());
					for(int i = 0 ; i< jsonArray1.size() ;i++){
						JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
						// The lines of every matching station are flattened into one list of
						// BusLineNew objects with only the name set. A line that serves two of the
						// stations therefore appears twice.
						JSONArray jsonArray2 = jsonObject2.getJSONArray("lines");
						for(int j = 0 ;j  < jsonArray2.size();j++ ){
							BusLineNew bln = new BusLineNew();
							bln.setName(jsonArray2.getString(j));
							list.add(bln);
						}
					}
					
				}else{
					Log.e(TAG,"jsonArray is null  ");
				}
				if(list == null){
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
				}else{
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, list);
				}
				return;
			}
		}.start();
	}
}
