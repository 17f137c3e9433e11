/*
 * Converts between density-independent pixels and physical pixels using the display density of the
 * given context.
 */
package cn.net.torsalix.android.api.common;

import android.content.Context;

public class UnitChange {

	/**
	 * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
	 */
	public static int dipToPx(int dip,Context context) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest for positive values: 10 dip at density 1.5
		// is 15.5, giving 15.
		int px = (int) (dip * scale + 0.5f);

		return px;
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dip
	 */
	public static int pxToDip(int px,Context context) {
		final float scale = context.getResources().getDisplayMetrics().density;
		int dip = (int) (px / scale + 0.5f);
		return dip;
	}
	
}
