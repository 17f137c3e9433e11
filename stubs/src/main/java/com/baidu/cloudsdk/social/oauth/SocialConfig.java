/*
 * Stand-in for the Baidu social SDK's SocialConfig: the app's client id with the sign-in service,
 * here the app's own package name.
 */
package com.baidu.cloudsdk.social.oauth;

import android.content.Context;

import com.baidu.cloudsdk.social.core.MediaType;

public class SocialConfig {

	private final String packageName;

	private SocialConfig(String packageName) {
		this.packageName = packageName;
	}

	public static SocialConfig getInstance(Context context) {
		return new SocialConfig(context.getPackageName());
	}

	public String getClientId(MediaType mediaType) {
		return packageName;
	}
}
