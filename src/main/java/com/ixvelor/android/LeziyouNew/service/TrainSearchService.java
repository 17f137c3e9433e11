/*
 * Queries the train API synchronously on the caller's thread. It turns either the station list of
 * one train number or the trains between two stations into domain lists. Both methods return null
 * when the reply, its result object or the array is missing or empty, and a filled list otherwise.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.util.Log;

import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.CheZhan;
import com.ixvelor.android.LeziyouNew.domain.Station;

import java.util.ArrayList;

public class TrainSearchService extends BaseService {
	
	private static final String TAG = "TrainSearchService";
	
	static {
		Log.e(TAG, "start");
	}
	/**
	 * 获得火车班次的数据,火车经过的每一站
	 * 
	 * @param checi 车次
	 */
	private static final String CHECI = "http://apis.juhe.cn/train/s?name=";
	private static final String CHECI_KEY ="";
	
	public static ArrayList<Station> getCheCiFromNet(final String checi){
		// The train number is appended right after name=, followed by CHECI_KEY, so the caller
		// must supply it ready for the query.
		String url = CHECI+checi+CHECI_KEY;
		ArrayList<Station> stations = new ArrayList<>();
		HttpProtocol httpProtocol = new HttpProtocol();
		httpProtocol.setUrl(url);
		JSONObject jsonRoot = httpProtocol.get();
		if(jsonRoot==null||jsonRoot.getJSONObject("result")==null)
			return null;
		JSONArray jsonArray = jsonRoot.getJSONObject("result").getJSONArray("station_list");
		// An empty array gives null, not an empty list, so callers need one null check for every
		// no-data case.
		if(jsonArray == null||jsonArray.size()<=0) return null;
		for(int i = 0 ; i < jsonArray.size();i++){
			stations.add(JSON.toJavaObject(jsonArray.getJSONObject(i), Station.class));
		}
		return stations;
	}
	
	
	/**车次查询
	 * 
	 * @param startS 起始站
	 * @param endS 终点站
	 */
	private static final String CHEZHAN = "http://apis.juhe.cn/train/s2s?start=";
	private static final String CHEZHAN_KEY = "";
	
	public static ArrayList<CheZhan> getCheZhanFromNet(final String startS,final String  endS){
		// For start A and end B the query reads start=A&end=B, and CHEZHAN_KEY is appended after
		// that.
		String url = CHEZHAN+startS+"&end="+endS+CHEZHAN_KEY;
		Log.e(TAG, url);
		ArrayList<CheZhan> cheZhan = new ArrayList<>();
		HttpProtocol httpProtocol = new HttpProtocol();
		httpProtocol.setUrl(url);
		JSONObject jsonRoot = httpProtocol.get();
		if(jsonRoot==null||jsonRoot.getJSONObject("result")==null)
			return null;
		JSONArray jsonArray = jsonRoot.getJSONObject("result").getJSONArray("data");
		if(jsonArray == null||jsonArray.size()<=0) return null;
		for(int i = 0 ; i < jsonArray.size();i++){
			cheZhan.add(JSON.toJavaObject(jsonArray.getJSONObject(i), CheZhan.class));
		}
		Log.e(TAG, "stations size " + cheZhan.size());
		return cheZhan;
	}
}
