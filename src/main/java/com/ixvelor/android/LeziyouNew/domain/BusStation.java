/*
 * Holds one stop as an id plus latitude and longitude kept as strings, so parsing them to numbers
 * is left to callers.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 公交站点
 */
public class BusStation implements Serializable {

	private static final long serialVersionUID = 1L;
	private String _id;
	private String lat;
	private String lng;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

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
}
