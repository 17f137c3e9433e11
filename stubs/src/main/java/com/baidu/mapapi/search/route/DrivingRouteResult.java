/*
 * Stand-in for the Baidu map SDK's DrivingRouteResult: the plans a driving search found (one, or none
 * with RESULT_NOT_FOUND).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

	private final List<DrivingRouteLine> lines = new ArrayList<DrivingRouteLine>();

	DrivingRouteResult(DrivingRouteLine line) {
		error = line == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
		if (line != null) {
			lines.add(line);
		}
	}

	public List<DrivingRouteLine> getRouteLines() {
		return lines;
	}
}
