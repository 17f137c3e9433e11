/*
 * Collects request parameters and encodes them as UTF-8, either as a form-encoded body entity or
 * as a query string. Both outputs are built afresh from the same map on every call, so later puts
 * show up in later encodings.
 */
package com.android.volley;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数(名-值,按加入顺序,同名后者覆盖前者):GET 时编码为查询串,POST 时为表单实体,均为 UTF-8。
 */
public class AjaxParams {
	private static final String ENCODING = "UTF-8";
	/**
	 * LinkedHashMap keeps first-insertion order. Putting an existing key again replaces its value
	 * but keeps its original position.
	 */
	private Map<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		params.put(key, value);
	}

	public HttpEntity getEntity() {
		try {
			return new UrlEncodedFormEntity(getParamsList(), ENCODING);
		} catch (UnsupportedEncodingException e) {
			// UTF-8 must be supported on every Java platform, so this wrap is not expected to
			// fire.
			throw new IllegalStateException(e);
		}
	}

	public String getParamString() {
		// Form encoding turns spaces into '+'. For example, put("q","a b") then put("n","1") gives
		// "q=a+b&n=1".
		return URLEncodedUtils.format(getParamsList(), ENCODING);
	}

	private List<NameValuePair> getParamsList() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> e : params.entrySet()) {
			list.add(new BasicNameValuePair(e.getKey(), e.getValue()));
		}
		return list;
	}
}
