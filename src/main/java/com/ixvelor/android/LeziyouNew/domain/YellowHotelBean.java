/*
 * Holds a yellow-page hotel entry as a title plus a HotelAttr; YellowJingquBean and YellowPageBean
 * reuse this shape.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 黄页：酒店
 */
public class YellowHotelBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String title;
	private HotelAttr attr;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public HotelAttr getAttr() {
		return attr;
	}

	public void setAttr(HotelAttr attr) {
		this.attr = attr;
	}
}
