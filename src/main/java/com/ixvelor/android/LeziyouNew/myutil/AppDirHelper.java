/*
 * Resolves the app's storage directory: on the SD card under APP_DIR when one is mounted,
 * otherwise in the app cache directory. It creates the directory and any subdirectories asked for.
 */
package com.ixvelor.android.LeziyouNew.myutil;

import android.content.Context;

import java.io.File;

public class AppDirHelper {
	public static final String APP_DIR = "missge" ;
	public Context c ;
	private static AppDirHelper appDirHelper ;
	public AppDirHelper(Context context){
		this.c = context ;
	}
	
	/**
	 * The first context passed is kept in the static instance; later calls ignore their argument.
	 */
	public static AppDirHelper getInstance(Context context){
		if(appDirHelper == null){
			appDirHelper = new AppDirHelper(context) ;
		}
		return appDirHelper ;
	}
	/**
	 * 应用程序路径
	 */
	public File getAppDir() {
		String dirPath = null ;
		if(Utils.hasSDCardMounted()){
			dirPath = new StringBuilder().append(Utils.printSDCardRoot()).append(File.separator).append(APP_DIR).append(File.separator).toString() ;
		}else{
			dirPath = c.getCacheDir().getAbsolutePath() ;
		}
		final File root = new File(dirPath) ;
		FileUtil.makesureDirExist(root) ;
		return root ;
	}
	/**
	 * Resolves a subfolder of getAppDir, creating it if needed; for example, path "img" gives
	 * <appDir>/img.
	 */
	public File getFilesDir(String path) {
		File dir = getAppDir();
		File fdir = new File( dir.getAbsoluteFile() + File.separator + path);
		FileUtil.makesureDirExist(fdir);
		return fdir;
	}
}
