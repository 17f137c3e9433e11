/*
 * Name-value request parameter. It is an HttpClient BasicNameValuePair under this package's own
 * type name.
 */
package cn.net.torsalix.android.api.protocol.http;

import org.apache.http.message.BasicNameValuePair;

/**
 * 请求参数(名-值)
 */
public class ParamsPair extends BasicNameValuePair {
	private static final long serialVersionUID = 1L;

	public ParamsPair(String name, String value) {
		super(name, value);
	}
}
