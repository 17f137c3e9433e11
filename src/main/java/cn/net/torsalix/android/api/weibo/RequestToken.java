/*
 * Token built from an authorization result string, passed unchanged to Token.
 */
package cn.net.torsalix.android.api.weibo;

public class RequestToken extends Token{
	public RequestToken(String authResult) {
		super(authResult);
	}
}
