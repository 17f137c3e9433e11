/*
 * A Volley request that hands parsing and delivery to a VolleyCallBack and can carry its own
 * headers, body entity and content type. VolleyHttp's helpers build it and call the setters before
 * queueing it. Volley then calls getHeaders, getBody and the parse and delivery methods.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class VolleyRequest<T> extends Request<T> {

	private Header[] header;
	private HttpEntity httpEntity;
	private String contentType;
	private VolleyCallBack<T> callBack;

	protected VolleyRequest(int method, String url, Response.ErrorListener listener) {
		super(method, url, listener);
	}

	public VolleyRequest(int method, String url, final VolleyCallBack<T> call) {
		// Every network error reaches the callback as onFail(-1, message), and the message may be
		// null.
		this(method, url, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				call.onFail(-1, error.getMessage());
			}
		});
		// callBack is set after the super call, so parsing and delivery use the same object as the
		// error listener.
		callBack = call;
	}

	/**
	 * 方法说明 : 解析从网络获取到的数据
	 * 
	 * @param response
	 *            从网络获取到的数据
	 * @return 最终信息
	 */
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		// Volley calls this on a worker thread and deliverResponse on the main thread, so
		// processData must not touch views.
		return callBack.processData(response);
	}

	/**
	 * 方法说明 : 得到数据回调
	 */
	@Override
	protected void deliverResponse(T response) {
		callBack.onSuccess(response);
	}

	/**
	 * 方法说明 : 设置请求头部
	 * 
	 * @param header
	 *            头部参数
	 */
	public void setHeader(Header[] header) {
		this.header = header;
	}

	/**
	 * 方法说明 : 设置内容类型
	 * 
	 * @param contentType
	 *            内容类型
	 */
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> map = null;
		// A null or empty array falls back to the default headers. When names repeat, the last
		// value wins.
		if (header != null && header.length > 0) {
			map = new HashMap<String, String>();
			for (Header h : header) {
				map.put(h.getName(), h.getValue());
			}
		} else {
			map = super.getHeaders();
		}
		return map;
	}

	@Override
	public String getBodyContentType() {
		// Priority: an explicit contentType, then the entity's own content type, then Volley's
		// default.
		if (contentType != null) {
			return contentType;
		} else if (httpEntity != null) {
			return httpEntity.getContentType().getValue();
		}
		return super.getBodyContentType();
	}

	public HttpEntity getHttpEntity() {
		return httpEntity;
	}

	public void setHttpEntity(HttpEntity httpEntity) {
		this.httpEntity = httpEntity;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		// If writing the entity throws IllegalStateException, the default body is sent instead; an
		// I/O error fails the request.
		if (httpEntity != null) {
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				httpEntity.writeTo(baos);
				return baos.toByteArray();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				throw new AuthFailureError("Failed to write request body", e);
			}
		}
		return super.getBody();
	}

	@Deprecated
	@Override
	public String getPostBodyContentType() {
		// Unlike getBodyContentType, this does not consult the entity's content type.
		if (contentType != null) {
			return contentType;
		}
		return super.getPostBodyContentType();
	}

	@Deprecated
	@Override
	public byte[] getPostBody() throws AuthFailureError {
		// Both exceptions are printed and the default body is used, whereas getBody turns an
		// IOException into AuthFailureError.
		if (httpEntity != null) {
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				httpEntity.writeTo(baos);
				return baos.toByteArray();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return super.getPostBody();
	}
}
