/*
 * Stand-in for the Baidu map SDK's RouteLine: a route plan made of steps; its distance and duration
 * are the sums of the steps'.
 */
package com.baidu.mapapi.search.core;

import java.util.List;

public class RouteLine<T extends RouteStep> {

	private final List<T> steps;
	private int distance, duration;

	protected RouteLine(List<T> steps) {
		this.steps = steps;
		for (T step : steps) {
			distance += step.getDistance();
			duration += step.getDuration();
		}
	}

	public List<T> getAllStep() {
		return steps;
	}

	/** 米 */
	public int getDistance() {
		return distance;
	}

	/** 秒 */
	public int getDuration() {
		return duration;
	}

	public RouteNode getTerminal() {
		return steps.get(steps.size() - 1).getExit();
	}
}
