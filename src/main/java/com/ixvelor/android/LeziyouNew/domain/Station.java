/*
 * Holds one stop on a train's route: the station name and the arrival and departure times, all as
 * strings.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 列车经停站
 */
public class Station implements Serializable {

	private static final long serialVersionUID = 1L;
	private String station_name;
	/**
	 * The underscored names carry into the accessors, getArrived_time and getLeave_time; the times
	 * are never parsed here.
	 */
	private String arrived_time;
	private String leave_time;

	public String getStation_name() {
		return station_name;
	}

	public void setStation_name(String station_name) {
		this.station_name = station_name;
	}

	public String getArrived_time() {
		return arrived_time;
	}

	public void setArrived_time(String arrived_time) {
		this.arrived_time = arrived_time;
	}

	public String getLeave_time() {
		return leave_time;
	}

	public void setLeave_time(String leave_time) {
		this.leave_time = leave_time;
	}
}
