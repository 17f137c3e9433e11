/*
 * Stand-in for the Baidu social SDK's MediaType: the networks a share or sign-in goes to. toString()
 * is the name the code keys sessions and shares by.
 */
package com.baidu.cloudsdk.social.core;

import java.util.Locale;

public enum MediaType {
	SINAWEIBO, QQWEIBO, QZONE, BAIDU;

	@Override
	public String toString() {
		return name().toLowerCase(Locale.ROOT);
	}
}
