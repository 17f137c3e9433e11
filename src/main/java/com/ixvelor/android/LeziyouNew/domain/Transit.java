/*
 * Holds a full bus line record: ids and names, type, status and company, its two end stops,
 * service hours, length, prices, a communicationTicket string and the list of TransitStation
 * stops. Every scalar is a string, so numbers and times come through untouched.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 公交线路
 */
public class Transit implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * lineId and name are separate strings, and keyName below is a third name field kept alongside
	 * them.
	 */
	private String lineId;
	private String name;
	private String keyName;
	private String type;
	private String status;
	private String company;
	/**
	 * frontName and terminalName are stored apart from stations, so nothing keeps them equal to
	 * the first and last entries in that list.
	 */
	private String frontName;
	private String terminalName;
	/**
	 * Service hours are raw strings, and nothing checks that startTime comes before endTime.
	 */
	private String startTime;
	private String endTime;
	/**
	 * Length and both prices are strings, so the caller must parse them before doing arithmetic.
	 */
	private String length;
	private String basicPrice;
	private String totalPrice;
	private String communicationTicket;
	/**
	 * Stops of this line. The list is null until set, and serializing a Transit writes every
	 * station with it.
	 */
	private List<TransitStation> stations;

	public String getLineId() {
		return lineId;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getFrontName() {
		return frontName;
	}

	public void setFrontName(String frontName) {
		this.frontName = frontName;
	}

	public String getTerminalName() {
		return terminalName;
	}

	public void setTerminalName(String terminalName) {
		this.terminalName = terminalName;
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

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getBasicPrice() {
		return basicPrice;
	}

	public void setBasicPrice(String basicPrice) {
		this.basicPrice = basicPrice;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getCommunicationTicket() {
		return communicationTicket;
	}

	public void setCommunicationTicket(String communicationTicket) {
		this.communicationTicket = communicationTicket;
	}

	public List<TransitStation> getStations() {
		return stations;
	}

	public void setStations(List<TransitStation> stations) {
		this.stations = stations;
	}
}
