/*
 * Wraps the domestic flight routes returned by a search; the list reference is stored and returned
 * unchanged and stays null until set.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.util.List;

/**
 *  国内机票查询响应
 *
 */
public class FlightSearchResponse {
	
	
	/** 航程列表  */
	private List<DomesticFlightRoute> flightRoutes;

	public List<DomesticFlightRoute> getFlightRoutes() {
		return flightRoutes;
	}

	public void setFlightRoutes(List<DomesticFlightRoute> flightRoutes) {
		this.flightRoutes = flightRoutes;
	}

	
}
