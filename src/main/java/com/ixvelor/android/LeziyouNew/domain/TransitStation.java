/*
 * Holds one stop of a Transit line: code, name, stationNum and coordinates, all as strings.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 公交站点
 */
public class TransitStation implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String name;
	/**
	 * stationNum is text, so ordering stops by it compares characters: "10" sorts before "9"
	 * unless the caller parses it.
	 */
	private String stationNum;
	/**
	 * Longitude is declared before latitude here, the reverse of the order in BusStation.
	 */
	private String longit;
	private String latit;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStationNum() {
		return stationNum;
	}

	public void setStationNum(String stationNum) {
		this.stationNum = stationNum;
	}

	public String getLongit() {
		return longit;
	}

	public void setLongit(String longit) {
		this.longit = longit;
	}

	public String getLatit() {
		return latit;
	}

	public void setLatit(String latit) {
		this.latit = latit;
	}
}
