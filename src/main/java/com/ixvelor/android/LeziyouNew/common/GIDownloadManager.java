/*
 * Hands guide-audio downloads to the system DownloadManager; it keeps only the Context needed to
 * reach that service.
 */
package com.ixvelor.android.LeziyouNew.common;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import cn.net.torsalix.android.api.common.PathManager;

import java.io.File;

/**
 * 用系统 DownloadManager 下载导游音频
 */
public class GIDownloadManager {
	private Context context;

	public GIDownloadManager(Context context) {
		this.context = context;
	}

	/**
	 * 从 PathManager.getAudioUrl(srcPath) 下载到 PathManager.getAudioPath(srcPath)(播放与是否已下载都查这里),
	 * 返回下载 id
	 */
	public long downloadManager(String srcPath) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(PathManager.getAudioUrl(srcPath)));
		request.setDestinationUri(Uri.fromFile(new File(PathManager.getAudioPath(srcPath))));
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		// enqueue returns at once while the system service runs the transfer; the returned id is
		// the key for later status queries and completion broadcasts.
		return manager.enqueue(request);
	}
}
