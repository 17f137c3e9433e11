/*
 * Gallery subclass whose fling moves by exactly one item.
 */
package com.ixvelor.android.leziyou_res.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 首页轮播图:一次滑动只翻一张。
 */
@SuppressWarnings("deprecation")
public class LeziyouGallery extends Gallery {

	public LeziyouGallery(Context context) {
		super(context);
	}

	public LeziyouGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Replays one D-pad key press instead of scrolling by velocity: positive velocityX goes to
		// the previous item, zero or negative to the next; returning true consumes the gesture.
		onKeyDown(velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
