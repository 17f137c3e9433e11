/*
 * Stores Java-serialized objects as files keyed by id under <appDir>/<private dir>/cache/ and
 * reads them back, optionally rejecting files older than a given number of seconds. Each id-based
 * method first calls getCachePath, which creates the directory, and then appends the id as the
 * file name. Failures are printed and come back as a null result or a skipped write rather than as
 * exceptions.
 */
package com.ixvelor.android.LeziyouNew.myutil;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 文件缓存组件
 * 
 */
public class FileCache {
	private String mPrivateCacheDir;
	private static FileCache mCache;
	protected Context mc ;
	public static final String CACHE_DIR = "cache/";

	public FileCache(Context mContext,String mPrivateCacheDir ) {
		super();
		this.mPrivateCacheDir = mPrivateCacheDir;
		this.mc = mContext ;
	}
	
	/**
	 * Only the first call's context and private directory are used; later calls return the same
	 * instance whatever they pass.
	 */
	public static FileCache getInstance(Context context,String mPrivateCacheDir){
		if(mCache == null){
			mCache = new FileCache(context, mPrivateCacheDir) ;
		}
		return mCache ;
	}

	/**
	 * 通过唯一id生成文件名
	 * 
	 * @param id
	 * @return 文件名
	 */
	public String makeCacheName(String id) {
		// The id is used unchanged as the file name, so it must be a valid file name and each id
		// maps to exactly one file.
		return id;
	}

	/**
	 * 取得缓存文件路径
	 * 
	 * @return
	 */
	public String getCachePath() {
		File dir = AppDirHelper.getInstance(mc).getAppDir() ;
		String cacheDir;
		if (dir == null) {
			cacheDir = null;
		} else {
			// The trailing separator lets callers append the file name directly with concat.
			cacheDir = dir.getAbsolutePath().concat(File.separator)
					.concat(mPrivateCacheDir).concat(File.separator)
					.concat(CACHE_DIR);
			FileUtil.makesureDirExist(cacheDir);
		}
		return cacheDir;
	}

	/**
	 * 通过数据唯一id加载文件
	 * 
	 * @param id
	 * @return 加载的对象
	 */
	public Object loadById(String id, int cacheTime) {
		Object o = null;
		String cacheDir = getCachePath();
		if (cacheDir != null) {
			String strFileName = cacheDir.concat(makeCacheName(id));
			// A cacheTime of 0 skips the age check and loads any existing file; otherwise a stale
			// file yields null.
			if (cacheTime == 0) {
				o = load(strFileName);
			} else {
				if (isEffective(strFileName, cacheTime)) {
					o = load(strFileName);
				}
			}
		}
		return o;
	}

	/**
	 * 通过数据唯一id加载文件
	 * 
	 * @param id
	 *            String
	 * @return 加载的对象
	 */
	public Object loadById(String id) {
		return loadById(id, 0);
	}

	/**
	 * 从文件目录中加载数据
	 * 
	 * @param strFileName
	 * @return 加载的对象
	 */
	public Object load(String strFileName) {
		// Returns null when the file is missing or unreadable, or when it holds a class that
		// cannot be resolved.
		Object o = null;

		File file = new File(strFileName);
		if (file.exists()) {
			try {
				FileInputStream fileInput = new FileInputStream(file);
				try {
					ObjectInputStream objIn = new ObjectInputStream(fileInput);
					try {
						o = objIn.readObject();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					} finally {
						objIn.close();
					}
				} catch (StreamCorruptedException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				try {
					fileInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		return o;
	}

	/**
	 * 将数据保存到文件中
	 * 
	 * @param obj对象
	 * @param id唯一标识
	 */
	public void save(Object obj, String id) {
		String cacheDir = getCachePath();
		if (cacheDir != null) {
			String strFileName = cacheDir.concat(makeCacheName(id));
			File file = new File(strFileName);
			try {
				// Opening the stream truncates an existing file, so a save replaces the previous
				// entry for the same id.
				FileOutputStream fileOut = new FileOutputStream(file);
				try {
					ObjectOutputStream objOut = new ObjectOutputStream(fileOut);
					objOut.writeObject(obj);
					objOut.flush();
					objOut.close();
					fileOut.flush();
					fileOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						fileOut.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * @param id唯一标识
	 * @param cacheTime过期时间-秒
	 * @return
	 */
	public boolean isEffectiveById(String id, int cacheTime) {
		boolean isEffective;
		String cacheDir = getCachePath();
		if (cacheDir == null) {
			isEffective = false;
		} else {
			String strFileName = cacheDir.concat(makeCacheName(id));
			isEffective = isEffective(strFileName, cacheTime);
		}
		return isEffective;
	}

	public boolean isEffective(String fileName, int cacheTime) {
		boolean isEffective = false;

		File file = new File(fileName);
		// lastModified is 0 for a missing file, so its age equals the current time and it counts
		// as expired for any realistic cacheTime. The 1000L keeps the product in long arithmetic;
		// for example, cacheTime 60 and a file saved 30 seconds ago gives 30000 < 60000, so the
		// file is valid.
		long tMod = file.lastModified();
		long tNow = System.currentTimeMillis();
		if ((tNow - tMod) < cacheTime * 1000L) {
			isEffective = true;
		}

		return isEffective;
	}
}
