/*
 * Part of the overlayutil stand-in: what the driving, transit and walking route overlays share. It
 * marks each step's entrance (the first is the start) and the end; a tap on a step's marker calls
 * onRouteNodeClick with the step's index.
 */
package com.baidu.mapapi.overlayutil;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay extends OverlayManager {

	private static final String STEP_INDEX = "index";
	RouteLine<?> line;

	RouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	/** null: 默认图标 */
	public BitmapDescriptor getStartMarker() {
		return null;
	}

	public BitmapDescriptor getTerminalMarker() {
		return null;
	}

	public boolean onRouteNodeClick(int index) {
		return false;
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		if (line == null) {
			return options;
		}
		for (int i = 0; i < line.getAllStep().size(); i++) {
			Bundle index = new Bundle();
			index.putInt(STEP_INDEX, i);
			options.add(new MarkerOptions().position(line.getAllStep().get(i).getEntrace().getLocation())
					.title(line.getAllStep().get(i).getEntrace().getTitle()).extraInfo(index)
					.icon(i == 0 ? getStartMarker() : null));
		}
		options.add(new MarkerOptions().position(line.getTerminal().getLocation()).icon(getTerminalMarker())
				.title(line.getTerminal().getTitle()));
		return options;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		if (!markers.contains(marker) || marker.getExtraInfo() == null) {
			return false;
		}
		return onRouteNodeClick(marker.getExtraInfo().getInt(STEP_INDEX));
	}
}
