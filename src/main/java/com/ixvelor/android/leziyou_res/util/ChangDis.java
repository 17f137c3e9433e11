/*
 * Writes a distance given in metres into a TextView, switching units at 1000.
 */
package com.ixvelor.android.leziyou_res.util;

import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 距离显示
 */
public class ChangDis {

	/** 不足 1 公里显示米,否则公里保留一位小数,如 "距离 850m"、"距离 1.2km" */
	public static void setDistance(long metres, TextView textView) {
		if (metres < 1000) {
			textView.setText("距离 " + metres + "m");
		} else {
			// Dividing by 1000.0 keeps the fraction; 1250 gives 1.25, which DecimalFormat rounds
			// half-even to "1.2".
			textView.setText("距离 " + new DecimalFormat("0.0").format(metres / 1000.0) + "km");
		}
	}
}
