/*
 * Carries one flight search result as strings only: the airline and its code, the flight number
 * and date, four departure fields, four matching arrival fields, an on-time rate and PEKDate.
 * Nothing is parsed or validated, so callers format and compare the values themselves.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 航班查询结果
 */
public class PlaneSearch implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Airline name; airlineCode beside it holds the code as a separate string, and nothing keeps
	 * the two consistent.
	 */
	private String airline;
	private String airlineCode;
	private String flightNum;
	private String flightDate;
	/**
	 * Departure data comes as a group of four (city, code, terminal, time), which the arrival
	 * group below matches field for field.
	 */
	private String depCity;
	private String depCode;
	private String depTerminal;
	private String depTime;
	private String arrCity;
	private String arrCode;
	private String arrTerminal;
	private String arrTime;
	/**
	 * The on-time rate is held as text; turning it into a number is left to callers.
	 */
	private String onTimeRate;
	/**
	 * The name is used as it stands; its accessors are getPEKDate and setPEKDate, with the
	 * capitals kept.
	 */
	private String PEKDate;

	public String getAirline() {
		return airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getFlightNum() {
		return flightNum;
	}

	public void setFlightNum(String flightNum) {
		this.flightNum = flightNum;
	}

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public String getDepCity() {
		return depCity;
	}

	public void setDepCity(String depCity) {
		this.depCity = depCity;
	}

	public String getDepCode() {
		return depCode;
	}

	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	public String getDepTerminal() {
		return depTerminal;
	}

	public void setDepTerminal(String depTerminal) {
		this.depTerminal = depTerminal;
	}

	public String getDepTime() {
		return depTime;
	}

	public void setDepTime(String depTime) {
		this.depTime = depTime;
	}

	public String getArrCity() {
		return arrCity;
	}

	public void setArrCity(String arrCity) {
		this.arrCity = arrCity;
	}

	public String getArrCode() {
		return arrCode;
	}

	public void setArrCode(String arrCode) {
		this.arrCode = arrCode;
	}

	public String getArrTerminal() {
		return arrTerminal;
	}

	public void setArrTerminal(String arrTerminal) {
		this.arrTerminal = arrTerminal;
	}

	public String getArrTime() {
		return arrTime;
	}

	public void setArrTime(String arrTime) {
		this.arrTime = arrTime;
	}

	public String getOnTimeRate() {
		return onTimeRate;
	}

	public void setOnTimeRate(String onTimeRate) {
		this.onTimeRate = onTimeRate;
	}

	public String getPEKDate() {
		return PEKDate;
	}

	public void setPEKDate(String PEKDate) {
		this.PEKDate = PEKDate;
	}
}
