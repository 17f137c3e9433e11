/*
 * A static registry used by DataPackage: field-name aliases mapped to comma-separated JSON keys,
 * and an ordered list of supported type names. Each type's position is the case number in
 * DataPackage's conversion switch.
 */
package com.ixvelor.android.LeziyouNew.util;

import java.util.ArrayList;
import java.util.HashMap;

public class WebContentMap {
	protected static HashMap<String, String>  map = new HashMap<String, String>();
	protected  static ArrayList<String> typeList = new ArrayList<String>();
	static{
		// The order fixes the indices 0 to 5 that DataPackage switches on, so inserting a type
		// shifts every later case.
		typeList.add(String.class.getName());
		typeList.add(Integer.class.getName());
		typeList.add(Double.class.getName());
		typeList.add(Float.class.getName());
		typeList.add(Boolean.class.getName());
		typeList.add(ArrayList.class.getName());
	};
	protected static void addConfigMap(HashMap<String, String> m){
		map.putAll(m);
	}
	protected static boolean containsKey(String key){
		return map.containsKey(key);
	}
	protected static String getValue(String key){
		return map.get(key);
	}
	/**
	 * 判断改类型是否为支持的常用类型
	 * @param classname
	 * @return
	 */
	protected static boolean isType(String classname){
		return typeList.contains(classname);
	}
	
	/**
	 * This relies on ArrayList being the last entry in typeList.
	 */
	protected static boolean isArrayList(String name){
		return typeList.indexOf(name) == typeList.size() - 1;
	}
}
