/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre and/or zoom, applied by
 * BaiduMap.setMapStatus.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {

	LatLng target;
	float zoom = Float.NaN;
	LatLngBounds bounds;

	MapStatus apply(MapStatus status, int width, int height) {
		LatLng t = target != null ? target : status.target;
		float z = Float.isNaN(zoom) ? status.zoom : zoom;
		if (bounds != null) {
			t = bounds.getCenter();
			z = Projection.fitZoom(bounds, width, height);
		}
		return new MapStatus(t, Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, z)));
	}
}
