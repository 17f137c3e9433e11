/*
 * Creates a directory and any missing parent directories when it is absent; the result of mkdirs
 * is ignored.
 */
package com.ixvelor.android.LeziyouNew.myutil;

import java.io.File;

/**
 * 目录工具
 */
public class FileUtil {

	public static void makesureDirExist(String path) {
		makesureDirExist(new File(path));
	}

	public static void makesureDirExist(File dir) {
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}
}
