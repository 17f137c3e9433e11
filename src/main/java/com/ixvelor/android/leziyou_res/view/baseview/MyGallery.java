/*
 * Adds nothing but its two constructors, so any change to the one-item fling in LeziyouGallery
 * applies here too.
 */
package com.ixvelor.android.leziyou_res.view.baseview;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvelor.android.leziyou_res.view.LeziyouGallery;

/**
 * 详情页图片画廊,与首页轮播图相同(一次滑动翻一张)。
 */
public class MyGallery extends LeziyouGallery {

	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
