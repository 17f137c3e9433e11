/*
 * Stand-in for the Baidu map SDK's NaviPara: the ends of a navigation handed to the Baidu Maps app.
 */
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviPara {

	public LatLng startPoint;
	public String startName;
	public LatLng endPoint;
	public String endName;
}
