/*
 * Serializable pair of nullable coordinates; Hotspot stores a whole instance in one serialized
 * column, which depends on it staying Serializable.
 */
package com.ixvelor.android.leziyou_res.domain;

import java.io.Serializable;

/**
 * 坐标
 */
public class location implements Serializable {

	private static final long serialVersionUID = 1L;
	private Double lat;
	private Double lng;

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}
}
