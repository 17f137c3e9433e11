/*
 * Reads and writes string values in the private SharedPreferences file named by SHARE_NAME; the
 * public constants are the keys callers pass in. Each getSharePreferenceInstance call builds a new
 * wrapper over that same file.
 */
package com.ixvelor.android.leziyou_res.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 对share类的封装
 *
 */
public class ShareValue {
	//share类名
	private static final String SHARE_NAME = "LZY";
	
	public static final String APPID = "APPID";
	
	public static final String AREAID = "AREAID";
	
	public static final String APPCODE = "APPCODE";
	
	public static final String PROJECTID = "projectId";
	
	public static final String SINAUSERID = "sinauserid";
	
	public static final String SINA_ACCESTOKEN = "sina_accestoken";
	
	public static final String SINA_EXPIRES_IN = "sina_expires_in";
	
	public static final String CURRENT_CITY_LAT = "CURRENT_CITY_LAT";
	
	public static final String CURRENT_CITY_LNG = "CURRENT_CITY_LNG";
	public static final String NOTE_ID = "note_id";
	public static final String NOTE_DATE = "note_date";
	public static final String NOTE_DES = "note_des";
	public static final String THEME_ID="theme_id";
	
	public static final String MEMBER_ID="member_id";
	public static final String MEMBER_PASSWORD="member_password";
	public static final String MEMBER_NAME="member_name";
	public static final String MEMBER_PHONE="member_phone";
	
	public static final String CITY_LEVEL="city_level";
	public static final String IS_ONE_CITY_STRING="is_one";
	public static final String CITYID="cityId";
	public static final String CITYNAME="cityName";
	private SharedPreferences sharedPreferences;
	/**
	 * The Context is used only to open the preferences and is not kept.
	 */
	private ShareValue(Context activity){
		sharedPreferences = activity.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * synchronized guards only the construction; no instance is cached, so two calls return
	 * different objects over the same preferences.
	 */
	public synchronized static ShareValue getSharePreferenceInstance(Context activity){
		return new ShareValue(activity);
	}
	/**
	 * 
	 * @param key  key值
	 * @return
	 */
	public String getShareValue(String key){
		// A key never stored returns null, not an empty string.
		return sharedPreferences.getString(key, null);
	}
	/**
	 * 
	 * @param key  key
	 * @param value 值
	 */
	public void setShareValue(String key,String value){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// commit writes to storage before returning; its success flag is not read.
		editor.commit();
	}
}
