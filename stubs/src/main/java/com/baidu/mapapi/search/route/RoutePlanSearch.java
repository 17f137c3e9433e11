/*
 * Stand-in for the Baidu map SDK's RoutePlanSearch (the SDK and its route service can't be had from
 * the registries). A plan is computed from the nodes given: one step per leg between consecutive
 * distinct points (start, pass-by points, end), each with its straight-line distance and the
 * duration at an average speed of the mode. Ends missing or all at one place: RESULT_NOT_FOUND.
 * The result arrives later on the main thread, to the listener set by then.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {

	/** 平均速度, 米/秒: 市区驾车 30 公里/时, 公交 20 公里/时, 步行 5 公里/时 */
	static final double DRIVING_SPEED = 30 / 3.6, TRANSIT_SPEED = 20 / 3.6, WALKING_SPEED = 5 / 3.6;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;
	private boolean destroyed;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		List<RouteNode> nodes = nodes(option.from, option.passBy, option.to);
		List<DrivingRouteLine.DrivingStep> steps = new ArrayList<DrivingRouteLine.DrivingStep>();
		for (int i = 1; nodes != null && i < nodes.size(); i++) {
			steps.add(new DrivingRouteLine.DrivingStep(nodes.get(i - 1), nodes.get(i)));
		}
		return deliver(new DrivingRouteResult(steps.isEmpty() ? null : new DrivingRouteLine(steps)));
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		List<RouteNode> nodes = nodes(option.from, null, option.to);
		return deliver(new WalkingRouteResult(nodes == null ? null
				: new WalkingRouteLine(Collections.singletonList(new WalkingRouteLine.WalkingStep(nodes.get(0), nodes.get(1))))));
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		List<RouteNode> nodes = nodes(option.from, null, option.to);
		return deliver(new TransitRouteResult(nodes == null ? null
				: new TransitRouteLine(Collections.singletonList(new TransitRouteLine.TransitStep(nodes.get(0), nodes.get(1))))));
	}

	public void destroy() {
		destroyed = true;
	}

	/** 起点、途经点、终点中相邻不重复(相距 1 米以上)的点; 不足两个时为 null */
	private static List<RouteNode> nodes(PlanNode from, List<PlanNode> passBy, PlanNode to) {
		if (from == null || to == null || from.location == null || to.location == null) {
			return null;
		}
		List<PlanNode> all = new ArrayList<PlanNode>();
		all.add(from);
		if (passBy != null) {
			all.addAll(passBy);
		}
		all.add(to);
		List<PlanNode> kept = new ArrayList<PlanNode>();
		for (PlanNode node : all) {
			if (kept.isEmpty() || DistanceUtil.getDistance(kept.get(kept.size() - 1).location, node.location) > 1) {
				kept.add(node);
			}
		}
		List<RouteNode> nodes = new ArrayList<RouteNode>();
		for (int i = 0; i < kept.size(); i++) {
			String title = i == 0 ? "起点" : i == kept.size() - 1 ? "终点" : "途经点" + i;
			nodes.add(new RouteNode(title, kept.get(i).location));
		}
		return nodes.size() < 2 ? null : nodes;
	}

	private boolean deliver(final Object result) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (destroyed || listener == null) {
					return;
				}
				if (result instanceof DrivingRouteResult) {
					listener.onGetDrivingRouteResult((DrivingRouteResult) result);
				} else if (result instanceof WalkingRouteResult) {
					listener.onGetWalkingRouteResult((WalkingRouteResult) result);
				} else {
					listener.onGetTransitRouteResult((TransitRouteResult) result);
				}
			}
		});
		return true;
	}
}
