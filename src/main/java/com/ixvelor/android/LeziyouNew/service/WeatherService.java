/*
 * Handles weather requests, each on its own background thread that reports through a handler built
 * from the listener. getWeatherByCityName fetches the current weather for an area, and getWeathers
 * fetches a multi-day forecast from a URL the caller gives. parseWeaterList turns the forecast
 * reply's result.future array into Weather objects and uses getCelsius to split each temperature
 * range. fileUpload runs synchronously on the calling thread instead.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.os.HandlerThread;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.SystemConfig;
import cn.net.torsalix.android.api.common.TeemaxException;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.Protocol;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.domain.Weather;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * @描述：获取天气信息逻辑操作类
 */
public class WeatherService extends BaseService {

	/** 类标记 */
	private static final String TAG = "WeatherService";

	/** 常量 - 摄氏度符号 */
	private static final String INDEX = "℃";

	/**
	 * @方法名： getWeatherByCityName
	 * @描述：根据城市名获取天气
	 * @param areaName
	 * @param listener
	 * @throws Exception
	 * 
	 */
	public static void getWeatherByCityName(final String areaName,
			final TeemaxListener listener) throws Exception {
		final TeemaxHanndle hanndle = getHandler(listener,
				"getWeatherByCityName");

		new HandlerThread("get_weather") {
			@Override
			public void run() {

				Protocol protocol = new HttpProtocol();
				try {
					JSONObject jo = protocol
							.setUrl("http://portal.example")
							.setService("weather").setMethod("getWeather")
							.addParam("area", areaName).get();
					
					// A null reply sends nothing at all. A present reply is unwrapped to its
					// "data" object and sent as a Weather with MSG_NET_DATA_SUCCESS, while an
					// exception sends MSG_NET_DATA_FAIL with the exception itself.
					if (jo != null) {
						jo = jo.getJSONObject("data");
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
								(Weather) JSONObject.toJavaObject(jo,
										Weather.class));
					}
				} catch (Exception e) {
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * @方法名： fileUpload
	 * @描述：测试上传文件
	 */
	public static void fileUpload() throws Exception {
		// Runs on the caller's thread, so the caller blocks until protocol.get() returns.
		Protocol protocol = openHttpProtocol();
		protocol.setService("test").addParam("pic",
				new File("d:/201321201021439383.jpg"));
		JSONObject jo = protocol.get();

		protocol.setService("test").setMethod(SystemConfig.getUrl())
				.addParam("pic", new File("d:/201321201021439383.jpg"));
		System.out.println(jo.toString());
	}

	/**
	 * @方法名： getWeaters
	 * @描述：获得一周的天气
	 * @param listener
	 * 
	 */
	public static void getWeathers(TeemaxListener listener, final String url) {
		final TeemaxHanndle hanndle = getHandler(listener, "getWeathers");
		new HandlerThread("getWeathers") {
			@Override
			public void run() {
				JSONObject jo;
				// Only the URL is set, so the whole request address, including any query, comes
				// from the caller.
				Protocol protocol = new HttpProtocol();
				protocol.setUrl(url);
				try {
					jo = protocol.get();

					// A reply without "result" gives a null list and sends nothing. A null reply
					// or any exception sends 256 with null instead.
					if (jo != null) {
						List<Weather> list = parseWeaterList(jo);
						if (list != null) {
							hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,
									list);
						}
					} else {
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					}

				} catch (Exception e) {
					// Any exception is caught here, and the listener then gets 256 with null.
					e.printStackTrace();
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
				}

			}
		}.start();
	}

	/**
	 * @方法名： parseWeaterList
	 * @描述：天气Json转换为List集合
	 * @param jo
	 * @return
	 * 
	 */
	private static List<Weather> parseWeaterList(JSONObject jo) {

		List<Weather> list = null;
		if (jo != null) {
			jo = jo.getJSONObject("result");
			if (jo != null) {
				list = new ArrayList<Weather>();
				JSONArray jsonArray = jo.getJSONArray("future");
				// A result without a "future" array leaves jsonArray null and size() throws;
				// getWeathers' catch then sends a null message.
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject jsonArr = jsonArray.getJSONObject(i);
					Weather w = new Weather();
					w.setDate(jsonArr.getString("date"));
					// The part before "~" is stored as max and the part after as min, so "3℃~12℃"
					// gives max "3℃" and min "12℃". A temperature with no "~" makes getCelsius
					// return null, indexing it throws, and the whole list is lost.
					w.setMaxCelsius(getCelsius(jsonArr.getString("temperature"))[0]);
					w.setMinCelsius(getCelsius(jsonArr.getString("temperature"))[1]);
					w.setWeather(jsonArr.getString("weather"));
					w.setWeek(jsonArr.getString("week"));
					w.setWind(jsonArr.getString("wind"));
					list.add(w);
				}
			}
		}
		return list;
	}

	/**
	 * @方法名： getCelsius
	 * @描述：根据字符串按"~"拆分出两个温度。例： 10℃~17℃ 拆分为 10℃,17℃
	 * @param str
	 * @return
	 * 
	 */
	private static String[] getCelsius(String str) {
		// Splits at the first "~" only, so "1~2~3" gives "1" and "2~3". The pieces keep their unit
		// sign and any spaces, a string with no "~" yields null, and a null str throws.
		String[] celsius = null;
		if (str.indexOf("~") != -1) {
			String max = str.substring(0, str.indexOf("~"));
			String min = str.substring(str.indexOf("~") + 1, str.length());
			celsius = new String[] { max, min };
		}
		return celsius;
	}
}
