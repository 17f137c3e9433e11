/*
 * Stand-in for the Baidu map SDK's TransitRouteResult: the plans a transit search found (one, or none
 * with RESULT_NOT_FOUND).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class TransitRouteResult extends SearchResult {

	private final List<TransitRouteLine> lines = new ArrayList<TransitRouteLine>();

	TransitRouteResult(TransitRouteLine line) {
		error = line == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
		if (line != null) {
			lines.add(line);
		}
	}

	public List<TransitRouteLine> getRouteLines() {
		return lines;
	}
}
