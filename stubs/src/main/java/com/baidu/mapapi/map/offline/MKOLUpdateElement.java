/*
 * Stand-in for the Baidu map SDK's MKOLUpdateElement: the record of a city's offline map that was
 * asked to download, with its progress.
 */
package com.baidu.mapapi.map.offline;

import com.baidu.mapapi.model.LatLng;

public class MKOLUpdateElement {

	public int cityID;
	public String cityName;
	/** 下载进度 0-100 */
	public int ratio;
	/** 城市中心 */
	public LatLng geoPt;
}
