/*
 * Holds one day's weather as strings on top of the inherited leziyou_res Weather: date, maximum
 * and minimum temperature, conditions, weekday and wind.
 */
package com.ixvelor.android.LeziyouNew.domain;

/**
 * 一天的天气（聚合天气 future[]）；继承七天预报的Weather，WeatherView把天气服务的结果按该类使用
 */
public class Weather extends com.ixvelor.android.leziyou_res.domain.Weather {

	private static final long serialVersionUID = 1L;
	private String date;
	/**
	 * Temperatures stay strings, so any unit text comes through unchanged, and min is never
	 * checked against max.
	 */
	private String maxCelsius;
	private String minCelsius;
	/**
	 * The field named weather holds the conditions text and is read through getWeather.
	 */
	private String weather;
	private String week;
	private String wind;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getMaxCelsius() {
		return maxCelsius;
	}

	public void setMaxCelsius(String maxCelsius) {
		this.maxCelsius = maxCelsius;
	}

	public String getMinCelsius() {
		return minCelsius;
	}

	public void setMinCelsius(String minCelsius) {
		this.minCelsius = minCelsius;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}
}
