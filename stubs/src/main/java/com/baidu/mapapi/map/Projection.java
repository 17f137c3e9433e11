/*
 * Stand-in for the Baidu map SDK's Projection: converts between points and view pixels with the Web
 * Mercator projection (256 px world at zoom 0), the map's status at the view's centre.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class Projection {

	private final MapStatus status;
	private final int width, height;

	Projection(MapStatus status, int width, int height) {
		this.status = status;
		this.width = width;
		this.height = height;
	}

	/**
	 * This stub ignores rotation and tilt, which the SDK's MapStatus also holds; here the status
	 * has only a centre and a zoom.
	 */
	public Point toScreenLocation(LatLng p) {
		double scale = Math.pow(2, status.zoom);
		return new Point((int) Math.round(width / 2.0 + (x(p.longitude) - x(status.target.longitude)) * scale),
				(int) Math.round(height / 2.0 + (y(p.latitude) - y(status.target.latitude)) * scale));
	}

	public LatLng fromScreenLocation(Point p) {
		double scale = Math.pow(2, status.zoom);
		double x = x(status.target.longitude) + (p.x - width / 2.0) / scale;
		double y = y(status.target.latitude) + (p.y - height / 2.0) / scale;
		return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - y / 128)))), x / 256 * 360 - 180);
	}

	/** 让 bounds 占满视图九成的缩放级别 */
	static float fitZoom(LatLngBounds b, int width, int height) {
		double dx = Math.abs(x(b.northeast.longitude) - x(b.southwest.longitude));
		double dy = Math.abs(y(b.northeast.latitude) - y(b.southwest.latitude));
		double fit = 0.9 * Math.min((width > 0 ? width : 256) / dx, (height > 0 ? height : 256) / dy);
		return (float) (Math.log(fit) / Math.log(2));
	}

	private static double x(double lng) {
		return (lng + 180) / 360 * 256;
	}

	private static double y(double lat) {
		double s = Math.sin(Math.toRadians(lat));
		return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256;
	}
}
