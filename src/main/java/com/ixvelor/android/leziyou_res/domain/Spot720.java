/*
 * Extends Panoramic with coordinates and an Attr; unlike Hotspot, lat and lng here are Strings, so
 * they must be parsed before any numeric use.
 */
package com.ixvelor.android.leziyou_res.domain;

/**
 * 720全景景点，attr.fullSight为全景地址
 */
public class Spot720 extends Panoramic {

	private static final long serialVersionUID = 1L;
	private String lat;
	private String lng;
	private Attr attr;

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public Attr getAttr() {
		return attr;
	}

	public void setAttr(Attr attr) {
		this.attr = attr;
	}
}
