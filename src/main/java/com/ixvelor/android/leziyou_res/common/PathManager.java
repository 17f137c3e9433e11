/*
 * Builds local storage paths and one remote audio URL for the app. A root is picked from the
 * external storage state, then the app folder is appended. The image, big image, panorama, audio
 * and pack helpers add a subfolder and a file name taken from a URL. Every folder path returned
 * here ends with a separator.
 */
package com.ixvelor.android.leziyou_res.common;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 路径管理类，用于文件存储的路径管理
 */
public class PathManager { 
	/**
	 * 系统配置，放在此静态区
	 */
	public static final String api_url="";
	/**
	 * 本地包缓存目录
	 */
	private static final String cachePath="com.ixvelor.android.LeziyouNew";//本程序的包名
	/**
	 * 应用在SD卡上的根目录
	 */
	public static final String appFolder="wztour" +File.separator+"leziyouNew";
	
	/**
	 * 获取应用程序根目录
	 * @return
	 */
	public static String getAppRootPath(){ 
		//判断是否有SD卡
		String sde=Environment.getExternalStorageState();
		String saveFile="";
		// When storage is mounted, the root is the external storage directory; otherwise it falls
		// back to the data directory plus "data/" and the package folder name.
		if(sde.equals(Environment.MEDIA_MOUNTED)){
			saveFile=Environment.getExternalStorageDirectory().getPath(); 
		}else{
			saveFile=Environment.getDataDirectory()+File.separator+"data/"+cachePath;
		}
		// With storage mounted this gives the external directory followed by wztour/leziyouNew/,
		// with File.separator between the parts.
		return saveFile+File.separator+appFolder +File.separator;  
 }
	/**
	 * 音频路径
	 * @param baseUrl
	 * @return
	 */
	public static String getAudioUrl(String baseUrl) { 
		return "http://tour-admin.example/dest/"+baseUrl;
	}
	
	public static String getDbPath(){
		// The database path ignores storage state and always lies under the data directory, ending
		// in databases/android.dat.
		String path=Environment.getDataDirectory()+File.separator+"data"+File.separator+cachePath+File.separator+"databases"+File.separator+"android.dat";
		Log.w("path", path);
		return path;
	}
	/**
	 * 获取应用程序根目录
	 * @return
	 */
	public static String getAppRootPath(String ownPath,String appFolder){ 
		//判断是否有SD卡
		String sde=Environment.getExternalStorageState();
		String saveFile="";
		if(sde.equals(Environment.MEDIA_MOUNTED)){
			saveFile=Environment.getExternalStorageDirectory().getPath(); 
		}else{
			saveFile=Environment.getDataDirectory()+File.separator+"data/"+ownPath;
		}
		return saveFile+File.separator+appFolder+File.separator;  
	}
	/**
	 * 获取图片存放地址
	 * @return
	 */
	public static String getImgFolder(){
		String filePath = getAppRootPath(cachePath,appFolder)+"img"+File.separator;
		return filePath ;
	}
	/**
	 * 获取图片本地存储路径
	 * @param imgURL
	 * @return
	 */
	public static String getImgLocalPath(String imgURL)
	{
		String filePath = getImgFolder();
		// The name is whatever follows the last slash: "a/b/c.jpg" yields "c.jpg". A null URL or
		// one with no slash adds nothing, so the bare folder is returned.
		if(imgURL!=null && imgURL.lastIndexOf("/")>-1)
			filePath +=imgURL.substring(imgURL.lastIndexOf("/")+1);

		return filePath;
	}
	/**
	 * 获取图片本地存储路径
	 * @param fileName
	 * @return
	 */
	public static String getRealImgLocalPath(String fileName)
	{
		String filePath = getAppRootPath(cachePath,appFolder)+"img"+File.separator;
		return filePath+fileName;
	}
	/**
	 * 获取图片存放地址
	 * @return
	 */
	public static String getBigImgLocalPath(String imgURL)
	{
		String filePath = getAppRootPath(cachePath,appFolder)+"big_img"+File.separator;
		if(imgURL!=null && imgURL.lastIndexOf("/")>-1)
			filePath +=imgURL.substring(imgURL.lastIndexOf("/")+1);

		return filePath;
	}
	/**
	 * 获取全景图片存放地址
	 * @return
	 */
	public static String getPanoramaImgLocalPath(String imgURL,Long sceneId)
	{
		// sceneId is joined as text, so a null id makes a folder named "null".
		String filePath = getAppRootPath(cachePath,appFolder)+"panorama_img"+File.separator+sceneId+File.separator;
		if(imgURL!=null && imgURL.lastIndexOf("/")>-1)
			filePath +=imgURL.substring(imgURL.lastIndexOf("/")+1);

		return filePath;
	}
	/**
	 * 获取音频存放地址
	 * @return
	 */
	public static String getAduioPath()
	{
		Environment.getExternalStorageState();
		return getAppRootPath(cachePath,appFolder)+"audio"+File.separator;
	}
	/**
	 * 获取音频存放地址
	 * @return
	 */
	public static String getAudioPath(String audioPath)
	{
		String filePath = getAduioPath();
		if(audioPath!=null && audioPath.lastIndexOf("/")>-1)
			filePath +=audioPath.substring(audioPath.lastIndexOf("/")+1);

		return filePath;
	}
	
	
	public static String getPackPath(String packURL)
	{
		String filePath = getAppRootPath(cachePath,appFolder)+"pack"+File.separator;
		if(packURL!=null && packURL.lastIndexOf("/")>-1)
			filePath +=packURL.substring(packURL.lastIndexOf("/")+1);

		return filePath;
	}
}
