/*
 * Stand-in for the Baidu map SDK's DrivingRouteLine: a driving plan, one step per leg.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

	DrivingRouteLine(List<DrivingStep> steps) {
		super(steps);
	}

	public static class DrivingStep extends RouteStep {

		/**
		 * Straight-line leg at a fixed 30 km/h, unlike the SDK's service-routed steps.
		 */
		DrivingStep(RouteNode entrance, RouteNode exit) {
			super(entrance, exit, "行驶", RoutePlanSearch.DRIVING_SPEED);
		}

		public String getDirection() {
			return direction();
		}

		public String getEntraceInstructions() {
			return "从" + getEntrace().getTitle() + "出发";
		}
	}
}
