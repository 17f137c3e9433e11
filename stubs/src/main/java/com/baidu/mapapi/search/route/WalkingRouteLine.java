/*
 * Stand-in for the Baidu map SDK's WalkingRouteLine: a walking plan, one step per leg.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {

	WalkingRouteLine(List<WalkingStep> steps) {
		super(steps);
	}

	public static class WalkingStep extends RouteStep {

		/**
		 * Straight-line leg at a fixed 5 km/h, unlike the SDK's service-routed steps.
		 */
		WalkingStep(RouteNode entrance, RouteNode exit) {
			super(entrance, exit, "步行", RoutePlanSearch.WALKING_SPEED);
		}

		public String getDirection() {
			return direction();
		}

		public String getEntraceInstructions() {
			return "从" + getEntrace().getTitle() + "出发";
		}
	}
}
