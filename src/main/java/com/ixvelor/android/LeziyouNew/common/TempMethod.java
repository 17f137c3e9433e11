/*
 * Turns image paths into full URLs. For example, "/img/a.jpg" becomes BaseConstant.IMG_URL
 * followed by "img/a.jpg", because one leading slash is dropped.
 */
package com.ixvelor.android.LeziyouNew.common;

import cn.net.torsalix.android.api.common.BaseConstant;

/**
 * 图片地址处理
 */
public class TempMethod {

	/** 相对路径加上图片服务器地址 BaseConstant.IMG_URL,完整地址原样返回 */
	public static String getImgUrl(String path) {
		if (AppMethod.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
			return path;
		}
		return BaseConstant.IMG_URL + (path.startsWith("/") ? path.substring(1) : path);
	}
}
