/*
 * A Volley callback that decodes the response body as UTF-8 and converts it with
 * DataPackage.data2Object into the class given to the constructor. The result is wrapped with
 * cache headers parsed from the response.
 */
package com.ixvelor.android.LeziyouNew.util;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.VolleyCallBack;

import java.io.UnsupportedEncodingException;

/**
 * 解析json数据 返回回调函数
 * 
 */
public class JsonCallBack<T> extends VolleyCallBack<T> {
	private Class<T> mClass;

	public JsonCallBack(Class<T> cls) {
		mClass = cls;
	}

	@Override
	public Response<T>  processData(final NetworkResponse dates) {
		try {
			if (dates.data != null) {
				String str = new String(dates.data, "UTF-8");
				// The body is logged twice, once as UTF-8 and once in the charset named by the
				// response headers.
				Log.e("TAG", str+new String(dates.data, HttpHeaderParser.parseCharset(dates.headers)));
				return Response.success(DataPackage.data2Object(mClass, str), HttpHeaderParser.parseCacheHeaders(dates));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// A null body or an unsupported encoding gives a null response instead of a result.
		return null;
	}
}
