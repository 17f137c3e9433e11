/*
 * Static helpers for an Android app that download URLs into local files, copy, read, delete and
 * unzip files, and decode or shrink images. The download methods share one pattern: open the
 * connection, create missing parent folders, stream bytes through a small buffer, close both
 * streams in nested finally blocks, and on IOException delete the partial file and rethrow.
 * downloadForCache writes to a ".temp" file and renames it only after the copy, and getWebBitmap
 * relies on this by treating any non-empty file as cached. down4continue resumes a partial file
 * with an HTTP Range request sized by getRemoteFileSize, and unZip resolves each entry path
 * through entryFile.
 */
package cn.net.torsalix.android.api.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 通用工具类
 */
public class BaseFileUtil {
	/**
	 * Platform path separator; copy and unZip build paths with it, and entryFile uses it in its
	 * prefix check.
	 */
	private static final String FILE_SEPARATOR = java.io.File.separator;
	private static final String TAG = "BaseFileUtil";
	
	/**
	 * 下载文件，并判断下载后的文件大小是否与给定大小一致
	 * @param url
	 * @param fileName
	 * @param fileSize
	 * @return
	 * @throws IOException
	 */
	public static boolean download(String url, String fileName,String fileSize) throws IOException{
		// Returns true only when the saved file's length, written as a decimal string, equals the
		// trimmed fileSize; e.g. 10240 bytes saved with fileSize " 10240 " gives true, but
		// "10240.0" or "10 KB" gives false. A failed transfer throws instead of returning false.
		File oFile = new File(fileName);
		try {
			URL u = new URL(url);
			URLConnection conn = u.openConnection();
			Out.println(TAG, "downloadForCache url:"+u);
			conn.setDoInput(true);
			conn.connect();
			InputStream iStream = conn.getInputStream();
			if (iStream == null) {
				throw new RuntimeException("stream is null");
			}
			// File.getParentFile is null for a bare name with no folder part, so fileName must
			// include a parent path.
			if (!oFile.getParentFile().exists()) {
				oFile.getParentFile().mkdirs();
			}
			if (!oFile.exists()) {
				oFile.createNewFile();
			} 
			long size = 0;
			try {
			// Opening the output stream truncates any earlier file at this path, so a new download
			// replaces it rather than appending.
			FileOutputStream oStream = new FileOutputStream(oFile);
			try {
			byte[] buffer = new byte[512];
			while (true) {
				int bufferLength = iStream.read(buffer);
				// read on a non-empty buffer returns at least one byte or -1 at end of stream, so
				// this branch ends the copy only at end of stream.
				if (bufferLength > 0) {
					oStream.write(buffer, 0, bufferLength);
					size += bufferLength;
				} else {
					break;
				}
			}
			} finally {
				oStream.close();
			}
			} finally {
				iStream.close();
			}
		} catch (IOException ex) {
			// Removing the partial file means callers do not find a truncated file under fileName
			// after an exception.
			if (oFile.exists()) {
				oFile.delete();
			}
			throw ex;
		}
		// Runs after both streams are closed, so the length counts every byte written.
		String fileLength = Long.toString(oFile.length()).toString();
		fileSize = fileSize.trim();
		if(fileLength.equals(fileSize)){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 远程下载文件
	 * @param url
	 * @param fileName
	 * @throws IOException
	 */
	public static void download(String url, String fileName) throws IOException {
		// Same copy as the size-checking overload, without the check; backslashes in the URL
		// become forward slashes first, e.g. "files\\app.apk" becomes "files/app.apk".
		File oFile = new File(fileName);
		try {
			URL u = new URL(url.replace("\\", "/"));
			URLConnection conn = u.openConnection();
			conn.setDoInput(true);
			conn.connect();

			InputStream iStream = conn.getInputStream();
			if (iStream == null) {
				throw new RuntimeException("stream is null");
			}
			if (!oFile.getParentFile().exists()) {
				oFile.getParentFile().mkdirs();
			}
			if (!oFile.exists()) {
				oFile.createNewFile();
			} 
			long size = 0;
			try {
			FileOutputStream oStream = new FileOutputStream(oFile);
			try {
			byte[] buffer = new byte[512];

			while (true) {
				int bufferLength = iStream.read(buffer);
				if (bufferLength > 0) {
					oStream.write(buffer, 0, bufferLength);
					size += bufferLength;
				} else {
					break;
				}
			}
			} finally {
				oStream.close();
			}
			} finally {
				iStream.close();
			}
		} catch (IOException ex) {
			if (oFile.exists()) {
				oFile.delete();
			}
			throw ex;
		}
	}
	
	/**
	 * 缓存插图
	 * @param fileurl
	 * @param fileName
	 * @throws IOException
	 */
	public static void downloadForCache(String fileurl, String fileName)
			throws IOException {
		// A null URL does nothing, and an existing non-empty regular file at fileName is kept
		// without any network access.
		Out.println(TAG, "downloadForCache downloadUrl:"+fileurl);
		Out.println(TAG, "downloadForCache localFilePath:"+fileName);
		if (fileurl != null) {
			URL url = new URL(fileurl.trim());
			File oFile = new File(fileName);
			if (oFile.exists() && oFile.isFile()
					&& oFile.length() > 0) {
				Out.println(TAG, "downloadForCache img file exists");
			} else {
				// Bytes go to fileName + ".temp", and fileName appears only through the rename
				// after both streams close, so an interrupted download leaves nothing that the
				// existence check above would take as complete.
				File oTempFile = new File(fileName + ".temp");
				try {
					URLConnection conn = url.openConnection();
					conn.setDoInput(true);
					conn
					.addRequestProperty("User-Agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
					conn.connect();
					Out.println(TAG, "downloadForCache start get stream");
					InputStream iStream = conn.getInputStream();
					if (iStream == null) {
						Out.println(TAG, "stream is null");
						throw new RuntimeException("stream is null");
					}
					if (!oTempFile.getParentFile().exists()) {
						oTempFile.getParentFile().mkdirs();
					}
					// If a stale temp file remains, createNewFile leaves it and the output stream
					// then truncates it.
					oTempFile.createNewFile();
					try {
					FileOutputStream oStream = new FileOutputStream(oTempFile);
					try {
					byte[] buffer = new byte[1024];
					while (true) {
						int bufferLength = iStream.read(buffer);
						if (bufferLength > 0) {
							oStream.write(buffer, 0, bufferLength);
						} else {
							break;
						}
					}
					Out.println(TAG, "img file has been created");
					} finally {
						oStream.close();
					}
					} finally {
						iStream.close();
					}
					File oFile2 = new File(fileName);
					oTempFile.renameTo(oFile2);
				} catch (IOException ex) {
					if (oTempFile.exists()) {
						oTempFile.delete();
					}
					Out.println(TAG, "error:"+ex.toString());
					throw ex;
				}
			}
		}
	}

	/**
	 * 远程下载文件
	 * @param url
	 * @param fileName
	 * @param progressBar
	 * @throws IOException
	 */
	public static void download(String url, String fileName,
			ProgressBar progressBar) throws IOException {
		// The URL is parsed before the try, so a malformed URL fails before any file is created or
		// deleted.
		URL u = new URL(url);
		File oFile = new File(fileName);
		try {
			URLConnection conn = u.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream iStream = conn.getInputStream();
			// getContentLength returns -1 when the server sends no length.
			int totalSize = conn.getContentLength();	//文件总大小
			if (iStream == null) {
				throw new RuntimeException("stream is null");
			}
			if (!oFile.getParentFile().exists()) {
				oFile.getParentFile().mkdirs();
			}
			if (!oFile.exists()) {
				oFile.createNewFile();
			} 
			long size = 0;
			try {
			FileOutputStream oStream = new FileOutputStream(oFile);
			try {
			byte[] buffer = new byte[1024];
			// Progress is counted in bytes: after three full 1024-byte reads of a 5000-byte file
			// the bar shows 3072 of 5000.
			progressBar.setMax(totalSize);
			progressBar.setProgress(0);
			while (true) {
				int bufferLength = iStream.read(buffer);
				if (bufferLength > 0) {
					oStream.write(buffer, 0, bufferLength);
					size += bufferLength;
					progressBar.setProgress((int) size);
				} else {
					break;
				}
			}
			} finally {
				oStream.close();
			}
			} finally {
				iStream.close();
			}
		} catch (IOException ex) {
			if (oFile.exists()) {
				oFile.delete();
			}
			throw ex;
		}
	}

	/**
	 * 安裝文件，代碼未檢測是否該文件已安裝
	 * @param filePath
	 * @param activity
	 */
	public static void installApk(String filePath, Activity activity) {
		// Only a path ending in ".apk", in any case, gets the package-archive MIME type and starts
		// the viewer; any other path shows a toast.
		String type = null;
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		// The extension is the text after the last dot, lowercased: "/sdcard/App.APK" gives "apk";
		// with no dot, lastIndexOf is -1, so the whole path is taken.
		String end = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase();
		if (end.equals("apk")) {
			type = "application/vnd.android.package-archive";
		}
		if (type != null) {
			intent.setDataAndType(Uri.fromFile(new File(filePath)), type);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "未找到更新文", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 文件讀取,返回字符串
	 * @param path
	 * @return
	 * @throws Exception
	 */
	public static String read(String path) throws Exception {
		// Lines are joined with no separator, since readLine strips line endings, so "a\nb" reads
		// back as "ab"; bytes are decoded with the platform default charset.
		StringBuffer str = new StringBuffer();
		File file = new File(path);
		if (!file.exists()) {
			throw (new Exception("读取文件:文件不存在" + path));
		}
		InputStreamReader isReader = null;
		BufferedReader bufReader = null;
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(file);
			isReader = new InputStreamReader(stream);
			bufReader = new BufferedReader(isReader);
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				str.append(line);
			}
			bufReader.close();
			isReader.close();
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (bufReader != null) {
				bufReader.close();
			}
			if (isReader != null) {
				isReader.close();
			}
			if (stream != null) {
				stream.close();
			}
		}
		return str.toString();
	}

	/**
	 * 複制文件／目錄
	 * 
	 * @param resFile
	 *            源文件／目錄
	 * @param objFolderFile
	 *            目的文件／目錄
	 * @throws IOException
	 *             複制異常
	 */
	public static void copy(File resFile, File objFolderFile)
			throws IOException {
		// A file is copied to objFolderFile/name; a directory is recreated as objFolderFile/name
		// and each child copied into it recursively. A missing source does nothing.
		if (resFile.exists()) {// 文件存在
			// The destination is always created as a folder, so objFolderFile is never taken as a
			// target file name.
			if (!objFolderFile.exists()) {
				objFolderFile.mkdirs();
			}
			if (resFile.isFile()) {// 是文件
				File objFile = new File(objFolderFile.getPath() + FILE_SEPARATOR
						+ resFile.getName());
				InputStream ins = new FileInputStream(resFile);
				try {
				FileOutputStream outs = new FileOutputStream(objFile);
				try {
				byte[] buffer = new byte[1024 * 512];
				int length;
				while (true) {
					length = ins.read(buffer);
					if (length == -1) {
						ins.close();
						outs.flush();
						outs.close();
						break;
					}
					outs.write(buffer, 0, length);
				}
				} finally {
					outs.close();
				}
				} finally {
					ins.close();
				}
			} else {// 是目錄
				String objFolder = objFolderFile.getPath() + FILE_SEPARATOR
						+ resFile.getName();
				File _objFolderFile = new File(objFolder);
				_objFolderFile.mkdirs();
				for (File sf : resFile.listFiles()) {
					copy(sf, new File(objFolder));
				}
			}
		}
	}

	/**
	 * 加载本地图片
	 * @param url
	 * @return
	 */
	public static Bitmap getLoacalBitmap(String url) {
		 // Returns null when the file is missing (the exception is printed) or when decodeStream
		 // cannot decode it; errors on close are only printed.
		 Bitmap bitmap = null;
		 try {
			 FileInputStream fis = new FileInputStream(url);
			 try {
				 bitmap = BitmapFactory.decodeStream(fis);
			 } finally {
				 try {
					 fis.close();
				 } catch (IOException e) {
					 e.printStackTrace();
				 }
			 }
		 } catch (FileNotFoundException e) {
			 e.printStackTrace();
		 }
		 return bitmap;
	 }

	/**
	 * 刪除文件
	 * @param file
	 */
	public static void deleteFile(File file) {
		// Deletes depth-first: a directory's children are removed recursively before the delete at
		// the end, because File.delete removes only empty directories.
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFile(files[i]);
				}
			}
			file.delete();
		} else {
			Out.println(TAG, "deleteFile 删除的文件不存在！\n");
		}
	}

	/**
	 * 文件大小
	 * @param url
	 * @return
	 */
	public static int getRemoteFileSize(String url) {
		// Returns the Content-Length header; getContentLength connects implicitly, so no explicit
		// connect is needed. The result is -1 when the server gives no length, and 0 when any
		// exception occurs, including a non-HTTP URL failing the cast.
		int size = 0;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url)
			.openConnection();
			size = conn.getContentLength();
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return size;

	}
	
	/**
	 * 断点续传
	 * @param urlStr
	 * @param savePath
	 * @param progressBar
	 * @throws Exception
	 */
	public static void down4continue(String urlStr, String savePath, ProgressBar progressBar)throws Exception {

		// The bytes already on disk set the start offset when they are fewer than the remote
		// total: local 4000 of 10000 gives "bytes=4000-", writing at offset 4000, and progress
		// starting at 4000. A local size of 0, a size at or above the total, or a total of -1 or 0
		// keeps nPos at 0, and the whole file is requested.
		Long nPos=0L;
		long localSize=0L;
		File file=new File(savePath);
		
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		
		if (!file.exists()) {
			file.createNewFile();
		} 
		else {
			localSize=file.length();
		}
		
		//total file size
		int totalSize = getRemoteFileSize(urlStr);	//文件总大小
		if (localSize < totalSize && localSize != 0)
			nPos = localSize; //设置本次http请求的起始位置
		
		URL url = new URL(urlStr);
		//设置RANGE，获取数据的起始位置
		HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
		httpConnection.setRequestProperty("User-Agent", "NetFox");
		httpConnection.setRequestProperty("RANGE", "bytes=" + nPos + "-");
		InputStream input = httpConnection.getInputStream();
		// A server that ignores the range sends the whole file, so writing starts again from 0.
		if (nPos > 0 && httpConnection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
			nPos = 0L;
			localSize = 0L;
		}
		try {
		
		//RANDOM ACCESS READ/WRITE FILE
		RandomAccessFile oSavedFile = new RandomAccessFile(savePath, "rw");
		try {
		// Mode "rw" keeps the existing bytes, so writing from nPos appends the remainder after the
		// prefix already saved.
		oSavedFile.seek(nPos);

		//内存流
		byte[] b = new byte[1024];
		int nRead; //read读取实际到的长度
		// con is the absolute byte count shown as progress; it starts at localSize, which is reset
		// to 0 when the server sends the whole file.
		int con=(int)localSize;
		int i=0;

		if(progressBar!=null){
			progressBar.setMax(totalSize);
			progressBar.setProgress((int)localSize);
			
			while ((nRead = input.read(b, 0, 1024)) > 0) {
				oSavedFile.write(b, 0, nRead);
				con+=nRead;
				i++;
				progressBar.setProgress((int)con);
			}
		}else{
			while ((nRead = input.read(b, 0, 1024)) > 0) {
				oSavedFile.write(b, 0, nRead);
				con+=nRead;
				i++;
			}
		}
		
		
		} finally {
			oSavedFile.close();
		}
		} finally {
			input.close();
		}
	}

	/**
	 * 文件缩放
	 * @param resPath
	 * @param newPath
	 */
	public static void createMini(String resPath, String newPath) {
		// Writes a JPEG at quality 80 to newPath, downsampled when wider than 480 px; any failure
		// is printed and swallowed.
		try {
			FileInputStream fis = new FileInputStream(new File(resPath));
			BitmapDrawable bd;
			try {
				bd = new BitmapDrawable(fis);
			} finally {
				fis.close();
			}
			// The image is fully decoded here only to read its width, then decoded again below
			// with sampling.
			int width=bd.getBitmap().getWidth();
			int scale=0;
			if(width>480){
				// Integer division by 380: width 1000 gives 2 (half size), 600 gives 1 (full
				// size); width 480 or less leaves 0, which BitmapFactory treats as 1.
				scale=width/(480-100);
			}
			
			BitmapFactory.Options op = new BitmapFactory.Options();
			op.inSampleSize = scale;                  // 获取新的大小 
			op.inJustDecodeBounds = false;                         
			Bitmap bm = BitmapFactory.decodeFile( resPath , op);   
			 
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(newPath)));
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
			bos.close();
		}catch(Exception e){
			e.printStackTrace();
		}

	}
 
	/**
	 * 生成编号,日期+sLen位随机字符
	 * @param sLen
	 * @return
	 */
	public static String ConfirmId(int sLen) {
		// Returns a 14-digit local timestamp followed by sLen random characters from digits and
		// uppercase letters, e.g. 18 characters for sLen 4; sLen of 0 or less gives just the
		// timestamp. Calls in the same second share the prefix, so only the suffix tells them
		// apart.
		String date = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar
				.getInstance().getTime());
		String base = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		StringBuffer temp = new StringBuffer(); 
		temp.append(date);
		for (int i = 0; i < sLen; i++) {
			// Math.random()*36 stays below 36, so p is one of the 36 indexes of base; the clamp
			// to 35 is only a guard.
			int p = (int) (Math.random() * 36); 
			if (p > 35)
				p = 35;
			String ss = base.substring(p, (1 + p)); 
			temp.append(ss);
		}
		return temp.toString();
	}

	/**
	 * 获取网落图片(缓存图片)
	 * @param url
	 * @param nativePath
	 * @return
	 */
	public static Bitmap getWebBitmap(String url, String nativePath) {
		// The file at nativePath acts as the cache and is downloaded only when missing or empty; a
		// download failure is only printed, so the result is null when nothing decodable is on
		// disk.
		File file = new File(nativePath);
		if (file.exists() && file.isFile() && file.length() > 0) {
			Log.w("存在", "---");
		} else {
			Log.w("不存在", "---");
			try {
				BaseFileUtil.downloadForCache(url, nativePath);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return BitmapFactory.decodeFile(nativePath);
	}
	/**
	 * 获取压缩的bitmap
	 * 
	 * @param path
	 * @return Bitmap
	 */
	public static Bitmap getBitmap(String path) { 
		// inSampleSize comes from the file size: over 2 MB gives 8, between 1 MB and 2 MB gives 5,
		// otherwise 2. A file of exactly 2097152 bytes fails both strict tests and gets 2; the
		// decoder uses a power of two, so 5 acts as 4.
		Bitmap picture = null;
		File picFile = new File(path);
		if (picFile == null || !picFile.exists() || picFile.isDirectory()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (picFile.length() > 2 * 1024 * 1024) { 
			options.inSampleSize = 8;
		} else if (picFile.length() > 1 * 1024 * 1024
				&& picFile.length() < 2 * 1024 * 1024) { 
			options.inSampleSize = 5;
		} else { 
			options.inSampleSize = 2;
		}
		picture = BitmapFactory.decodeFile(picFile.getAbsolutePath(), options);
		return picture;
	}
	
	/**
	 * 解压缩
	 * @param filePath 解压缩文件
	 * @param targetPath 存放位置
	 * @param isKill 是否删除原文件
	 * @throws Exception
	 */
	public static void unZip(String filePath, String targetPath, boolean isKill) throws Exception {

		// Returns without error when the path is null or empty or the archive is missing.
		if (filePath == null || filePath.equals("")) {
			Out.println(TAG, " unZip the file path is null:");
			return;
		}
		
		File file = new File(filePath);
		if(!file.exists()){
			Out.println(TAG, " unZip file is not found:"+filePath);
			return;
		}
		// Without a target, files go into a folder named like the archive minus its extension,
		// e.g. "/data/pkg.zip" gives "/data/pkg/".
		if (targetPath == null || targetPath.equals("")) {
			targetPath = filePath.substring(0, filePath.lastIndexOf("."));
			new File(targetPath).mkdirs();
		}
		// Entry names are appended directly to targetPath, so it must end with the separator.
		if (targetPath.lastIndexOf(FILE_SEPARATOR) != targetPath.length() - 1) {
			targetPath = targetPath + FILE_SEPARATOR;
		}
		
		ZipFile zipFile = new ZipFile(file);
		Enumeration<?> e = zipFile.entries();
		ZipEntry zipEntry = null;
		File f = null;
		FileOutputStream fos = null;
		InputStream is = null;
		byte[] b = new byte[1024];
		try {
		while (e.hasMoreElements()) {
			zipEntry = (ZipEntry) e.nextElement();
			// Directory entry names end in "/", which is dropped before resolving, e.g. "img/"
			// gives "img".
			if (zipEntry.isDirectory()) {
				String name = zipEntry.getName();
				name = name.substring(0, name.length() - 1);
				f = entryFile(targetPath, name);
				f.mkdirs();
			} else {
				f = entryFile(targetPath, zipEntry.getName());
				// Parent folders are created per file, since an archive need not list directory
				// entries before the files in them.
				f.getParentFile().mkdirs();
				f.createNewFile();
				is = zipFile.getInputStream(zipEntry);
				fos = new FileOutputStream(f);
				while (true) {
					int length = is.read(b, 0, 1024);
					if (length == -1)
						break;
					fos.write(b, 0, length);
				}
				is.close();
				fos.close();
			}
		}
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} finally {
				if (zipFile != null) {
					zipFile.close();
				}
			}
		}

		// deleteOnExit removes the archive only when the JVM exits, not when this method returns.
		if (isKill) {
			file.deleteOnExit();
		}
	}

	/**
	 * Throws IOException unless the entry's canonical path is the target folder itself or inside
	 * it: with base "/data/out", "../x.txt" resolves to "/data/x.txt", which lacks the
	 * "/data/out/" prefix. The trailing separator in the prefix keeps "/data/outside" from passing
	 * as inside "/data/out".
	 */
	private static File entryFile(String targetPath, String name) throws IOException {
		File base = new File(targetPath).getCanonicalFile();
		String basePath = base.getPath();
		String basePrefix = basePath.endsWith(FILE_SEPARATOR) ? basePath : basePath + FILE_SEPARATOR;
		File f = new File(targetPath + name);
		String entryPath = f.getCanonicalPath();
		if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix)) {
			throw new IOException("zip entry is outside the target directory: " + name);
		}
		return f;
	}
}
