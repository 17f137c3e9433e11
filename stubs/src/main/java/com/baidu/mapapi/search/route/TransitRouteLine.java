/*
 * Stand-in for the Baidu map SDK's TransitRouteLine: a public-transport plan, one step per leg.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {

	TransitRouteLine(List<TransitStep> steps) {
		super(steps);
	}

	public static class TransitStep extends RouteStep {

		TransitStep(RouteNode entrance, RouteNode exit) {
			super(entrance, exit, "乘公交车行驶", RoutePlanSearch.TRANSIT_SPEED);
		}
	}
}
