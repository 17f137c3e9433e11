/*
 * Starts an asynchronous load of a URL into an ImageView through the shared image loader.
 * imageAware is the hook that subclasses override to change how the result is applied.
 */
package com.ixvelor.android.LeziyouNew.myutil;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 异步加载网络图片到 ImageView(universal-image-loader,由 LeziyouApplication 初始化)
 */
public class AsynImageLoader {

	public void showImageAsyn(ImageView imageView, String url, int placeholderRes) {
		ImageLoader.getInstance().displayImage(url, imageAware(imageView), ImageUtil.getSTDio(placeholderRes));
	}

	protected ImageViewAware imageAware(ImageView imageView) {
		return new ImageViewAware(imageView);
	}
}
