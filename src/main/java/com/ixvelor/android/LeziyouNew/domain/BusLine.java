/*
 * Holds one bus line as plain data: a key name, its first and last departure times as strings, and
 * the list of BusStation stops on it. The whole object serializes together because BusStation is
 * Serializable too.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 公交线路（首末班时间、站点）
 */
public class BusLine implements Serializable {

	private static final long serialVersionUID = 1L;
	private String keyName;
	private String startTime;
	private String endTime;
	private List<BusStation> stations;

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public List<BusStation> getStations() {
		return stations;
	}

	public void setStations(List<BusStation> stations) {
		this.stations = stations;
	}
}
