/*
 * Stand-in for the Baidu map SDK's BaiduMapAppNotSupportNaviException: the Baidu Maps app that would
 * navigate is missing.
 */
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {

	public BaiduMapAppNotSupportNaviException(String message) {
		super(message);
	}
}
