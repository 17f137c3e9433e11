/*
 * processData turns the raw response into a Response. onSuccess and onFail are optional and do
 * nothing by default.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public abstract class VolleyCallBack<T> {

	/**
	 * 方法说明 : 得到数据回调
	 */
	public void onSuccess(T response){}
	public void onFail(int errorNo, String strMsg) {}
	
	public abstract Response<T> processData(NetworkResponse response);
}
