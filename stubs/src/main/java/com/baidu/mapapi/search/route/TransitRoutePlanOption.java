/*
 * Stand-in for the Baidu map SDK's TransitRoutePlanOption: the city and ends of a public-transport search.
 */
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {

	PlanNode from, to;
	String city;

	public TransitRoutePlanOption city(String city) {
		this.city = city;
		return this;
	}

	public TransitRoutePlanOption from(PlanNode from) {
		this.from = from;
		return this;
	}

	public TransitRoutePlanOption to(PlanNode to) {
		this.to = to;
		return this;
	}
}
