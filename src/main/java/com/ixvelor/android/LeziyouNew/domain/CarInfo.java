/*
 * Holds one departure from a bus station: line, time and stye, all strings passed through
 * unchanged.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 汽车站的班次
 */
public class CarInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String line;
	private String time;
	private String stye;

	public CarInfo() {
	}

	/**
	 * Argument order is line, time, stye; swapping two strings still compiles, so callers must
	 * keep this order.
	 */
	public CarInfo(String line, String time, String stye) {
		this.line = line;
		this.time = time;
		this.stye = stye;
	}

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getStye() {
		return stye;
	}

	public void setStye(String stye) {
		this.stye = stye;
	}
}
