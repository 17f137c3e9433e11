/*
 * Stand-in for the Baidu map SDK's BaiduMap (the SDK can't be had from the registries). There is no
 * map engine: it keeps the status (centre, zoom), the markers, the my-location layer and the
 * listeners the code sets, and calls the listeners back when the status changes or the MapView is
 * tapped.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	static final float MIN_ZOOM = 3, MAX_ZOOM = 19;

	private final MapView view;
	// 初始中心为温州市中心
	private MapStatus status = new MapStatus(new LatLng(28.008441, 120.663964), 12);
	final List<Marker> markers = new ArrayList<Marker>();
	private OnMarkerClickListener markerListener;
	private OnMapClickListener mapClickListener;
	private OnMapStatusChangeListener statusListener;
	private MyLocationConfiguration locationConfiguration;
	private boolean myLocationEnabled;
	private MyLocationData locationData;
	private View infoWindow;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update == null) {
			return;
		}
		MapStatus next = update.apply(status, view.getWidth(), view.getHeight());
		if (statusListener != null) {
			statusListener.onMapStatusChangeStart(status);
		}
		status = next;
		view.requestLayout();
		if (statusListener != null) {
			statusListener.onMapStatusChange(next);
			statusListener.onMapStatusChangeFinish(next);
		}
	}

	/** 没有动画: 与 setMapStatus 相同 */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	/**
	 * The marker is only kept for tap hit-testing and is never drawn, unlike the SDK, which
	 * renders the overlay's icon on the map.
	 */
	public Marker addOverlay(OverlayOptions options) {
		Marker marker = options.toMarker(this);
		if (marker != null) {
			markers.add(marker);
		}
		return marker;
	}

	public void clear() {
		markers.clear();
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusListener = listener;
	}

	/**
	 * This configuration, the enabled flag and the location data are only stored; no my-location
	 * layer is drawn, unlike the SDK.
	 */
	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		locationConfiguration = configuration;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		locationData = data;
	}

	public void showInfoWindow(InfoWindow window) {
		hideInfoWindow();
		infoWindow = window.view;
		view.addView(infoWindow, new MapViewLayoutParams(window.position,
				MapViewLayoutParams.ALIGN_CENTER_HORIZONTAL, MapViewLayoutParams.ALIGN_BOTTOM, window.yOffset));
	}

	public void hideInfoWindow() {
		if (infoWindow != null) {
			view.removeView(infoWindow);
			infoWindow = null;
		}
	}

	public Projection getProjection() {
		return new Projection(status, view.getWidth(), view.getHeight());
	}

	/** MapView 上的点击: 点中标注(最上面的)交给标注监听, 否则交给地图点击监听 */
	void tap(float x, float y) {
		Projection projection = getProjection();
		float slop = 24 * view.getResources().getDisplayMetrics().density;
		for (int i = markers.size() - 1; i >= 0; i--) {
			Marker marker = markers.get(i);
			Point p = projection.toScreenLocation(marker.getPosition());
			if (Math.hypot(p.x - x, p.y - y) <= slop) {
				if (markerListener != null) {
					markerListener.onMarkerClick(marker);
				}
				return;
			}
		}
		if (mapClickListener != null) {
			mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
		}
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}
}
