/*
 * Stand-in for the Baidu map SDK's PoiResult: one page of places found by a POI search.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {

	private final List<PoiInfo> pois;

	PoiResult(List<PoiInfo> pois) {
		this.pois = pois;
		error = pois.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
	}

	public List<PoiInfo> getAllPoi() {
		return pois;
	}

	/** 只查本地数据, 没有其他城市可建议 */
	public List<CityInfo> getSuggestCityList() {
		return new ArrayList<CityInfo>();
	}
}
