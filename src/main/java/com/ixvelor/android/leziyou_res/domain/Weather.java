/*
 * Flat data holder for a forecast: each of the seven days is spread over numbered fields instead
 * of a list, so code reads a given day by picking the field with the matching suffix. There are no
 * setters, so values are written straight into the public fields, and the getters serve only for
 * reading.
 */
package com.ixvelor.android.leziyou_res.domain;

import java.io.Serializable;

/**
 * 七天天气预报：日期、白天图标与天气、白天/夜间温度（第N天为 _N），以及穿衣(cyzs)、旅游(lyzs)指数。
 * 字段为公开字段，fastjson按同名键直接填充。
 */
public class Weather implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every value is a String, temperatures included, so numeric use needs parsing, and a key
	 * missing from the source leaves its field null.
	 */
	public String date_1, date_2, date_3, date_4, date_5, date_6, date_7;
	public String icon_day_1, icon_day_2, icon_day_3, icon_day_4, icon_day_5, icon_day_6, icon_day_7;
	public String info_day_1, info_day_2, info_day_3, info_day_4, info_day_5, info_day_6, info_day_7;
	public String temp_day_1, temp_day_2, temp_day_3, temp_day_4, temp_day_5, temp_day_6, temp_day_7;
	public String temp_night_1, temp_night_2, temp_night_3, temp_night_4, temp_night_5, temp_night_6, temp_night_7;
	/**
	 * Night icon and night description exist for day 1 only; there are no icon_night_2 to
	 * icon_night_7 or info_night_2 to info_night_7 fields, so code that loops over the days must
	 * treat night text for later days as absent.
	 */
	public String icon_night_1, info_night_1, cyzs, lyzs;

	/**
	 * Read-only accessors, one per public field; none of them changes or defaults a value, so a
	 * missing entry is returned as null.
	 */
	public String getDate_1() { return date_1; }
	public String getDate_2() { return date_2; }
	public String getDate_3() { return date_3; }
	public String getDate_4() { return date_4; }
	public String getDate_5() { return date_5; }
	public String getDate_6() { return date_6; }
	public String getDate_7() { return date_7; }
	public String getIcon_day_1() { return icon_day_1; }
	public String getIcon_day_2() { return icon_day_2; }
	public String getIcon_day_3() { return icon_day_3; }
	public String getIcon_day_4() { return icon_day_4; }
	public String getIcon_day_5() { return icon_day_5; }
	public String getIcon_day_6() { return icon_day_6; }
	public String getIcon_day_7() { return icon_day_7; }
	public String getInfo_day_1() { return info_day_1; }
	public String getInfo_day_2() { return info_day_2; }
	public String getInfo_day_3() { return info_day_3; }
	public String getInfo_day_4() { return info_day_4; }
	public String getInfo_day_5() { return info_day_5; }
	public String getInfo_day_6() { return info_day_6; }
	public String getInfo_day_7() { return info_day_7; }
	public String getTemp_day_1() { return temp_day_1; }
	public String getTemp_day_2() { return temp_day_2; }
	public String getTemp_day_3() { return temp_day_3; }
	public String getTemp_day_4() { return temp_day_4; }
	public String getTemp_day_5() { return temp_day_5; }
	public String getTemp_day_6() { return temp_day_6; }
	public String getTemp_day_7() { return temp_day_7; }
	public String getTemp_night_1() { return temp_night_1; }
	public String getTemp_night_2() { return temp_night_2; }
	public String getTemp_night_3() { return temp_night_3; }
	public String getTemp_night_4() { return temp_night_4; }
	public String getTemp_night_5() { return temp_night_5; }
	public String getTemp_night_6() { return temp_night_6; }
	public String getTemp_night_7() { return temp_night_7; }
	public String getIcon_night_1() { return icon_night_1; }
	public String getInfo_night_1() { return info_night_1; }
	public String getCyzs() { return cyzs; }
	public String getLyzs() { return lyzs; }
}
