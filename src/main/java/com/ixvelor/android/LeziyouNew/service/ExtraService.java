/*
 * Turns a device location into an address. getGooglePlace first shifts the coordinates through a
 * remote conversion service and falls back to the raw location when that yields zero. It then
 * reverse-geocodes the location through the Google geocoding API and replies with a GoogleAddress.
 * getLocationOffset and getCityByLocation are synchronous and can be called on their own;
 * getGooglePlace runs both on a new HandlerThread.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.location.Location;
import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.GoogleAddress;

public class ExtraService extends BaseService {

	private static final String GOOGLEAPIURL = "http://maps.google.com/maps/api/geocode/json";
	private static final String ACTION_NAME = "geo";
	private static final String LANGUAGE = "zh-CN";
	
	/**
	 * Never returns null: on any failure the new Location keeps its default 0, 0 coordinates,
	 * which getGooglePlace treats as no result. The input must be non-null because it is read
	 * before the try.
	 */
	public static Location getLocationOffset(Location location) {
		Log.w("offectLocation", location.getLongitude()+""+location.getLatitude());
		Location location1 = new Location("");
		HttpProtocol protocol = new HttpProtocol();
		try {
			JSONObject jObject = protocol.setUrl("http://api.tripguide.example/api/").setService(ACTION_NAME).setMethod("fromEarthToMars")
				.addParam("latitude", location.getLatitude() + "")
				.addParam("longitude", location.getLongitude() + "").get().getJSONObject("geoLatLng");
			location1.setLongitude(Double.parseDouble(jObject.getString("longitude")));
			location1.setLatitude(Double.parseDouble(jObject.getString("latitude")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.w("offectLocation", location1.getLongitude()+""+location1.getLatitude());
		return location1;
	}

	public static void getGooglePlace(final Location location2, TeemaxListener listener) {
		final TeemaxHanndle hanndle = getHandler(listener, "getGooglePlace");
		HandlerThread thread = new HandlerThread("getGooglePlace") {
			@Override
			public void run() {
				Location location = getLocationOffset(location2);
				// A zero latitude or longitude means the conversion gave nothing, so the raw
				// location is used instead.
				if (location == null || location.getLatitude() == 0 
						|| location.getLongitude() == 0) {
					location = location2;
				}
				if (location != null) {
					JSONObject jo = getCityByLocation(location);
					GoogleAddress googleAddress;
					try {
						// If building the GoogleAddress from jo throws, the listener gets the
						// failure code with a null payload.
						googleAddress = new GoogleAddress(jo);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, googleAddress);
					} catch (Exception e) {
						e.printStackTrace();
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, null);
					}
				} else {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
				}
				// HandlerThread.run() prepares and loops a Looper; onLooperPrepared() quits it,
				// so this thread ends after replying.
				super.run();
			}

			@Override
			protected void onLooperPrepared() {
				quit();
			}
		};
		thread.start();
	}

	/**
	 * Sends latlng as "latitude,longitude", for example "30.5,114.3", together with language zh-CN
	 * and sensor=true. Returns null when the request throws.
	 */
	public static JSONObject getCityByLocation(Location location) {
		JSONObject jo = null;
		StringBuffer latlng = new StringBuffer();
		latlng.append(location.getLatitude()).append(",")
				.append(location.getLongitude());
		String url = GOOGLEAPIURL + "?" + "latlng" + "=" + latlng.toString() + 
				"&" + "language" + "=" + LANGUAGE + "&" + "sensor" + "=true";
		try {
			HttpProtocol httpProtocol = new HttpProtocol();
			jo = httpProtocol.setUrl(GOOGLEAPIURL)
					.addParam("latlng", latlng.toString())
					.addParam("language", LANGUAGE).addParam("sensor", 
							"true").get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jo;
	}
}
