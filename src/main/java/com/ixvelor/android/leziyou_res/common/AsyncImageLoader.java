/*
 * Keeps a per-instance map from URL or path to softly held bitmaps. Repeat requests return at
 * once, and memory can be reclaimed under pressure. loadDrawable answers from that map or starts a
 * universal-image-loader request, which fills the map and notifies the callback.
 * loadImageFromLocal decodes files synchronously into the same map. The compress flag, set at
 * construction, decides both the target size and the decoder.
 */
package com.ixvelor.android.leziyou_res.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;

import cn.net.torsalix.android.api.common.BaseFileUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 带缓存的异步图片加载:网络图片由 universal-image-loader 下载,成功后回调 ImageCallback(在发起线程的 Looper 上)。
 * compress 为 true 时按半屏尺寸解码网络图片、按压缩方式读本地图片,用于列表缩略图。
 */
public class AsyncImageLoader {
	/**
	 * Shared by every instance; the library keeps its own memory and disk caches in addition to
	 * this class's map.
	 */
	private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	private final Context context;
	private final boolean compress;
	/**
	 * Synchronized because entries are added from load callbacks and from local reads, which may
	 * run on different threads.
	 */
	private final Map<String, SoftReference<Bitmap>> cache = Collections
			.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());

	public AsyncImageLoader(Context context) {
		this(context, false);
	}

	public AsyncImageLoader(Context context, boolean compress) {
		this.context = context;
		this.compress = compress;
	}

	/**
	 * 已缓存则直接返回;否则返回 null,加载成功后回调(失败不回调)
	 */
	public Bitmap loadDrawable(final String imageUrl, final ImageCallback callback) {
		Bitmap bitmap = cached(imageUrl);
		if (bitmap != null) {
			return bitmap;
		}
		ImageSize size = null;
		if (compress) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Half the screen in each direction: a 1080 × 1920 screen asks for a 540 × 960 target.
			size = new ImageSize(dm.widthPixels / 2, dm.heightPixels / 2);
		}
		ImageLoader.getInstance().loadImage(imageUrl, size, OPTIONS, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String uri, View view, Bitmap loaded) {
				// A null bitmap is neither cached nor reported, so in that case the callback never
				// runs.
				if (loaded != null) {
					cache.put(imageUrl, new SoftReference<Bitmap>(loaded));
					callback.imageLoaded(loaded, imageUrl);
				}
			}
		});
		return null;
	}

	public Bitmap loadWeiboDrawable(String imageUrl, ImageCallback callback) {
		return loadDrawable(imageUrl, callback);
	}

	/** 同步读取本地图片(在后台线程调用),不存在时为 null */
	public Bitmap loadImageFromLocal(String path) {
		Bitmap bitmap = cached(path);
		if (bitmap == null) {
			// With compress set, the library's file helper does the decoding; otherwise
			// BitmapFactory decodes the file at full size.
			bitmap = compress ? BaseFileUtil.getBitmap(path) : BitmapFactory.decodeFile(path);
			if (bitmap != null) {
				cache.put(path, new SoftReference<Bitmap>(bitmap));
			}
		}
		return bitmap;
	}

	/** 释放本加载器持有的图片引用 */
	public void clearBitmap() {
		cache.clear();
	}

	private Bitmap cached(String key) {
		// A null key counts as a miss instead of being looked up.
		SoftReference<Bitmap> ref = key == null ? null : cache.get(key);
		Bitmap bitmap = ref == null ? null : ref.get();
		// A cleared soft reference and a recycled bitmap both count as misses, so the map never
		// hands out a recycled bitmap.
		return bitmap == null || bitmap.isRecycled() ? null : bitmap;
	}

	public static interface ImageCallback {
		public void imageLoaded(Bitmap bitmap, String imageUrl);
	}
}
