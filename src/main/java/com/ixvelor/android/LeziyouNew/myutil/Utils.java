/*
 * Reports whether external storage is mounted and gives its root path. printSDCardRoot does not
 * check the mount state itself.
 */
package com.ixvelor.android.LeziyouNew.myutil;

import android.os.Environment;

/**
 * SD 卡工具
 */
public class Utils {

	public static boolean hasSDCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** SD 卡根目录 */
	public static String printSDCardRoot() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
