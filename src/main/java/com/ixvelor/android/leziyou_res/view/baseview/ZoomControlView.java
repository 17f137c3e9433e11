/*
 * Builds two buttons in code and moves the Baidu map one zoom level per click; clicks have no
 * effect until setMapView has been called.
 */
package com.ixvelor.android.leziyou_res.view.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;

/**
 * 地图缩放按钮(+/-),代替 MapView 自带的缩放控件。到达最大/最小级别时对应按钮不可用。
 */
public class ZoomControlView extends LinearLayout implements View.OnClickListener {
	/**
	 * Clamp bounds for the computed zoom; reaching either one disables the matching button.
	 */
	private static final int MAX_ZOOM = 19, MIN_ZOOM = 3;
	private Button btnZoomIn, btnZoomOut;
	private MapView mapView;

	public ZoomControlView(Context context) {
		this(context, null);
	}

	public ZoomControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		btnZoomIn = new Button(context);
		btnZoomIn.setText("+");
		btnZoomOut = new Button(context);
		btnZoomOut.setText("-");
		addView(btnZoomIn);
		addView(btnZoomOut);
		btnZoomIn.setOnClickListener(this);
		btnZoomOut.setOnClickListener(this);
	}

	public void setMapView(MapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public void onClick(View v) {
		// Clicks before setMapView are ignored.
		if (mapView == null) {
			return;
		}
		// Rounds the current, possibly fractional, zoom before stepping: 15.6 with "+" gives 16 +
		// 1 = 17, then the clamp keeps it within 3 to 19.
		int zoom = Math.round(mapView.getMap().getMapStatus().zoom) + (v == btnZoomIn ? 1 : -1);
		zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
		mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
		refreshZoomButtonStatus(zoom);
	}

	/**
	 * Only onClick calls this here, so zoom changes made on the map itself leave the buttons as
	 * they were until someone calls it again.
	 */
	public void refreshZoomButtonStatus(int zoom) {
		btnZoomIn.setEnabled(zoom < MAX_ZOOM);
		btnZoomOut.setEnabled(zoom > MIN_ZOOM);
	}
}
