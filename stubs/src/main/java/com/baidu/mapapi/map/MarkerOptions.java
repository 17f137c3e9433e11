/*
 * Stand-in for the Baidu map SDK's MarkerOptions: what BaiduMap.addOverlay turns into a Marker.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

	LatLng position;
	String title;
	Bundle extraInfo;
	BitmapDescriptor icon; // null: 默认图标

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions extraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	@Override
	Marker toMarker(BaiduMap map) {
		return new Marker(map, this);
	}
}
