/*
 * createNomediaFile drops a .nomedia marker in the app root. downloadForCityContinueOrPause
 * resumes a city package over HTTP, writing from the byte offset already on disk for as long as
 * the DownloadItemView's status allows. Progress goes through the handler, so the views change
 * only on its thread, and sizeText formats the byte count shown there.
 */
package com.ixvelor.android.LeziyouNew.common;

import android.os.Handler;

import cn.net.torsalix.android.api.common.BaseFileUtil;

import com.ixvelor.android.LeziyouNew.itemView.DownloadItemView;
import com.ixvelor.android.leziyou_res.common.PathManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * 文件工具:下载、删除、解压等继承自 BaseFileUtil
 */
public class FileUtil extends BaseFileUtil {

	/** 在应用根目录放 .nomedia,图库不收录缓存图片 */
	public static void createNomediaFile() {
		File file = new File(PathManager.getAppRootPath(), ".nomedia");
		try {
			file.getParentFile().mkdirs();
			// createNewFile returns false without error when the file already exists, so repeated
			// calls change nothing.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 城市包断点续传,存到 PathManager.getPackPath(url)。状态为 1(下载中)时才读数据,
	 * 暂停(0)或 setStop 后返回,已下载部分留在文件里;读完后状态置为 2(下载完成)。
	 */
	public static void downloadForCityContinueOrPause(String url, final DownloadItemView itemView, Handler handler)
			throws IOException {
		File file = new File(PathManager.getPackPath(url));
		file.getParentFile().mkdirs();
		long done = file.length();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// A Range header is sent only when part of the file exists; 3000000 bytes on disk give
		// "bytes=3000000-".
		if (done > 0) {
			conn.setRequestProperty("Range", "bytes=" + done + "-");
		}
		int code = conn.getResponseCode();
		boolean finished = code == 416; // 请求范围超出:文件已完整
		if (!finished) {
			// Any reply other than 206 Partial Content is treated as the whole file, so the offset
			// resets and setLength(0) below drops the old partial data.
			if (code != HttpURLConnection.HTTP_PARTIAL) {
				done = 0;
			}
			InputStream in;
			try {
				in = conn.getInputStream();
			} catch (IOException e) {
				conn.disconnect();
				throw e;
			}
			RandomAccessFile out = new RandomAccessFile(file, "rw");
			try {
				// After a 206, setLength keeps exactly the bytes already held, and seek places the
				// next write right after them.
				out.setLength(done);
				out.seek(done);
				byte[] buffer = new byte[8192];
				// The status and stop flag are checked before every read of up to 8192 bytes, so a
				// pause takes effect within one buffer.
				while (itemView.getStatus() == 1 && !itemView.isStop()) {
					int n = in.read(buffer);
					if (n < 0) {
						finished = true;
						break;
					}
					out.write(buffer, 0, n);
					done += n;
					// The posted Runnable needs a final copy. The progress bar counts bytes, so
					// its max is taken to be the total size.
					final int progress = (int) done;
					handler.post(new Runnable() {
						@Override
						public void run() {
							itemView.getProgressBar().setProgress(progress);
							int max = itemView.getProgressBar().getMax();
							if (max > 0) {
								// Example: 2500000 of 10000000 gives 100L * 2500000 / 10000000 =
								// 25, shown as "25%"; the 100L keeps the product in long.
								itemView.getTvProgress().setText(100L * progress / max + "%");
							}
							itemView.getDownloadSize().setText(sizeText(progress));
						}
					});
				}
			} finally {
				in.close();
				out.close();
			}
		}
		conn.disconnect();
		// finished is true only after a 416 or the end of the stream, so a pause leaves the status
		// unchanged.
		if (finished) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					itemView.setStatus(2);
				}
			});
		}
	}

	/** 与 DownloadAdapter 列表中的写法相同:MB/KB 保留一位小数 */
	private static String sizeText(long size) {
		DecimalFormat format = new DecimalFormat("0.0");
		if (size >= 1024 * 1024L) {
			return format.format(size / 1024.0 / 1024.0) + "MB";
		} else if (size > 1024L) {
			return format.format(size / 1024.0) + "KB";
		}
		return size + "B";
	}
}
