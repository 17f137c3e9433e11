/*
 * Keeps the value of access_token or oauth_token from an &-separated key=value result. The later
 * one wins, and the token stays null if neither appears.
 */
package cn.net.torsalix.android.api.weibo;

/**
 * 授权令牌,取自授权结果 "access_token=...&..."(或 "oauth_token=...")。
 */
public class Token {
	private String token;

	public Token(String authResult) {
		for (String pair : authResult.split("&")) {
			int i = pair.indexOf('=');
			// i > 0 skips pairs with no '=' and pairs with an empty key.
			if (i > 0) {
				String key = pair.substring(0, i);
				if (key.equals("access_token") || key.equals("oauth_token")) {
					token = pair.substring(i + 1);
				}
			}
		}
	}

	public String getToken() {
		return token;
	}
}
