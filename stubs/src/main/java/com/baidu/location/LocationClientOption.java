/*
 * Stand-in for the Baidu location SDK's LocationClientOption.
 */
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	String coorType = "bd09ll"; // 这里的位置总是 bd09ll
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** 定位间隔(毫秒); 小于 1000 时只定位一次 */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
