/*
 * Stand-in for the Baidu social SDK's BaiduException: why a sign-in or share failed.
 */
package com.baidu.cloudsdk;

public class BaiduException extends RuntimeException {

	public BaiduException(String message) {
		super(message);
	}
}
