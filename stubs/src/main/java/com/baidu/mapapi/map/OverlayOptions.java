/*
 * Stand-in for the Baidu map SDK's OverlayOptions: the base of what can be added to a BaiduMap. Only
 * MarkerOptions makes something the map keeps.
 */
package com.baidu.mapapi.map;

public class OverlayOptions {

	Marker toMarker(BaiduMap map) {
		return null;
	}
}
