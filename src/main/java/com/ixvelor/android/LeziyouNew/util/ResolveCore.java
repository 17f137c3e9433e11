/*
 * Parses JSON with field order kept, then copies the result recursively. Every object becomes a
 * LinkedHashMap with string keys, every array becomes an ArrayList, and scalar values are left as
 * parsed.
 */
package com.ixvelor.android.LeziyouNew.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON 解析为 LinkedHashMap(对象)与 ArrayList(数组),键保持原顺序,供 DataPackage 转成实体
 */
public class ResolveCore {

	@SuppressWarnings("unchecked")
	public static ArrayList<LinkedHashMap<String, Object>> readJson2List(String json) {
		// The cast fails at runtime if the top-level JSON value is not an array.
		return (ArrayList<LinkedHashMap<String, Object>>) convert(JSON.parse(json, Feature.OrderedField));
	}

	@SuppressWarnings("unchecked")
	public static LinkedHashMap<String, Object> readjson2ObjMap(String json) {
		// Expects a JSON object at the top level; any other top-level value makes the cast fail.
		return (LinkedHashMap<String, Object>) convert(JSON.parse(json, Feature.OrderedField));
	}

	private static Object convert(Object value) {
		if (value instanceof Map) {
			LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				map.put(String.valueOf(e.getKey()), convert(e.getValue()));
			}
			return map;
		}
		if (value instanceof List) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (Object item : (List<?>) value) {
				list.add(convert(item));
			}
			return list;
		}
		// Numbers, strings, booleans and null pass through unchanged.
		return value;
	}
}
