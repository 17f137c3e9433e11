/*
 * Sends a device location's latitude and longitude to the remote geo service's "fromEarthToMars"
 * method on an AsyncTask background thread. It rewrites that location with the returned
 * coordinates and hands the result to the listener on the main thread under the tag
 * "getLocationOffset".
 */
package com.ixvelor.android.LeziyouNew.service;

import android.location.Location;
import android.os.AsyncTask;

import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.Protocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSONObject;

/**
 * 将真实坐标转换为火星坐标
 */
public class LocationService extends BaseService
{

	/**
	 * 把真实坐标转换为火星坐标
	 * 
	 * @param location
	 * @param listener
	 */
	public static void getLocationOffset(final Location location,
			final TeemaxListener listener)
	{
		new AsyncTask<Location, Integer, Location>()
		{

			@Override
			protected Location doInBackground(Location... params)
			{
				Protocol protocol = openHttpProtocol();
				protocol.setMethod("fromEarthToMars");
				Location result = null;
				JSONObject jo;
				try
				{
					Location start = params[0];
					// The coordinates are sent as decimal strings built by string concatenation.
					jo = protocol.setUrl("http://geo.example/api/")
							.setService("geo")
							.addParam("latitude", start.getLatitude() + "")
							.addParam("longitude", start.getLongitude() + "")
							.get();
					if (jo != null)
					{
						jo = jo.getJSONObject("geoLatLng");
						double latitude = jo.getDouble("latitude");// 纬度
						double longitude = jo.getDouble("longitude");// 经度
						// result refers to the caller's Location object, so the passed-in location
						// itself is overwritten with the converted coordinates.
						result = start;
						result.setLatitude(latitude);
						result.setLongitude(longitude);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// The result is null when the reply is null or any step throws, and the listener
				// receives that null.
				return result;
			}

			@Override
			protected void onPostExecute(Location result)
			{
				listener.onNetWorkComplete("getLocationOffset", result);
			}
		}.execute(location);
	}
}
