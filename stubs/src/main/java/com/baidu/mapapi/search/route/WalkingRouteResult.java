/*
 * Stand-in for the Baidu map SDK's WalkingRouteResult: the plans a walking search found (one, or none
 * with RESULT_NOT_FOUND).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteResult extends SearchResult {

	private final List<WalkingRouteLine> lines = new ArrayList<WalkingRouteLine>();

	WalkingRouteResult(WalkingRouteLine line) {
		error = line == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
		if (line != null) {
			lines.add(line);
		}
	}

	public List<WalkingRouteLine> getRouteLines() {
		return lines;
	}
}
