/*
 * Requests the hotspot list for a city id over HTTP on a new thread, sending the id as the
 * "hotspot.city.id" parameter, and reads the "list" array from the reply. main runs it for id 261
 * with a listener that prints to the console.
 */
package cn.net.torsalix.android.api.service;

import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.Protocol;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class HotspotService extends BaseService{
	public static void getHotspotById(final Long id, final TeemaxListener teemaxListener) {
		new Thread(){
			public void run(){
				Protocol protocol = openHttpProtocol();
				try {
					// A null id throws NullPointerException here, and the catch below prints it
					// along with network or parse errors.
					JSONObject o = protocol.setService("hotspot").setMethod("getHotspotList").addParam("hotspot.city.id", id.toString()).get();
					if(null != o){
						JSONArray jsonArray = o.getJSONArray("list");
						if(jsonArray != null){
							if(jsonArray.isEmpty()){
								
							}else{
								
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
	public static void main(String[] args) {
		getHotspotById(261l, new TeemaxListener(){
			@Override
			public void onNetWorkComplete(String method, Object obj) {
				System.out.println("" + obj);
			}

			@Override
			public void onError(Exception t) {
				
			}

			@Override
			public void onDbComplete(String method, Object obj) {
			}

			@Override
			public void onException(Exception e) {
				System.out.print("" + e.getLocalizedMessage());
			}

			@Override
			public void onCancel() {
			}
		});
	}
}
