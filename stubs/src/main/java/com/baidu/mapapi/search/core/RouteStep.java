/*
 * Stand-in for the Baidu map SDK's RouteStep: one leg of a route, from its entrance node to its exit
 * node, with the distance and duration worked out from the two points at the given speed.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.utils.DistanceUtil;

public class RouteStep {

	private static final String[] DIRECTIONS = { "北", "东北", "东", "东南", "南", "西南", "西", "西北" };

	private final RouteNode entrance, exit;
	private final int distance, duration;
	private final String direction, instructions;

	/** @param speed 米/秒 */
	protected RouteStep(RouteNode entrance, RouteNode exit, String action, double speed) {
		this.entrance = entrance;
		this.exit = exit;
		distance = (int) Math.round(DistanceUtil.getDistance(entrance.getLocation(), exit.getLocation()));
		duration = (int) Math.round(distance / speed);
		direction = DIRECTIONS[(int) Math.round(bearing() / 45) % 8];
		String length = distance >= 1000 ? String.format("%.1f公里", distance / 1000.0) : distance + "米";
		instructions = "向" + direction + action + length + ",到达" + exit.getTitle();
	}

	/** 从入口到出口的方位角, 0-360 度, 正北为 0 */
	private double bearing() {
		double la1 = Math.toRadians(entrance.getLocation().latitude), la2 = Math.toRadians(exit.getLocation().latitude);
		double dLng = Math.toRadians(exit.getLocation().longitude - entrance.getLocation().longitude);
		double deg = Math.toDegrees(Math.atan2(Math.sin(dLng) * Math.cos(la2),
				Math.cos(la1) * Math.sin(la2) - Math.sin(la1) * Math.cos(la2) * Math.cos(dLng)));
		return (deg + 360) % 360;
	}

	public int getDistance() {
		return distance;
	}

	/** 秒 */
	public int getDuration() {
		return duration;
	}

	public String getInstructions() {
		return instructions;
	}

	public RouteNode getEntrace() {
		return entrance;
	}

	public RouteNode getExit() {
		return exit;
	}

	/** 行进方向, 如 "东北" */
	protected String direction() {
		return direction;
	}
}
