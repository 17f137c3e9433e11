/*
 * Static helpers for info-level logging and MD5 hashing. getMD5Str hashes the UTF-8 bytes of its
 * input and returns the 16-byte digest as 32 lowercase hex digits.
 */
package cn.net.torsalix.android.api.common;

import android.util.Log;

import java.security.MessageDigest;

/**
 * 基础工具方法(日志、MD5签名)
 */
public class AppMethod {
	private static final String TAG = "AppMethod";

	public static void Log(String msg) {
		// String.valueOf turns a null message into the text "null", so null never reaches Log.i.
		Log.i(TAG, String.valueOf(msg));
	}

	/**
	 * UTF-8 字节的 MD5,32 位小写十六进制
	 */
	public static String getMD5Str(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns the signed byte into 0..255. For example, byte -1 prints
				// as "ff", not as a sign-extended value.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// Every Java platform must support MD5 and UTF-8, so this wrap rarely fires. A null
			// str throws NullPointerException inside the try, and that also comes out wrapped
			// here.
			throw new IllegalStateException(e);
		}
	}
}
