/*
 * Initialises the Baidu map SDK and the global image loader once per process, before any activity
 * runs.
 */
package com.ixvelor.android.LeziyouNew;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class LeziyouApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(getApplicationContext());
		
		// The memory cache gets a tenth of the maximum heap, for example about 25 MB of a 256 MB
		// heap, and three loader threads run below normal priority.
		ImageLoaderConfiguration ilcf = new ImageLoaderConfiguration.Builder(this)
				.memoryCacheSize((int) Runtime.getRuntime().maxMemory() / 10)
				.threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 1)
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.build();
		
		ImageLoader.getInstance().init(ilcf);
		
		
	}

}
