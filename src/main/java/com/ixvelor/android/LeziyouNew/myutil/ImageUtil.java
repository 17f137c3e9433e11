/*
 * Builds display options that use one placeholder for every state without a loaded image; each
 * call makes a new options object.
 */
package com.ixvelor.android.LeziyouNew.myutil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * universal-image-loader 显示参数
 */
public class ImageUtil {

	/** 标准参数:加载中、无地址、失败时显示 placeholderRes,内存与磁盘缓存 */
	public static DisplayImageOptions getSTDio(int placeholderRes) {
		return new DisplayImageOptions.Builder().showImageOnLoading(placeholderRes)
				.showImageForEmptyUri(placeholderRes).showImageOnFail(placeholderRes)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}
}
