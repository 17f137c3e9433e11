/*
 * Serializable holder for one train service, with station, time, mileage and type values all kept
 * as strings. Its accessors pass values through with no parsing or checks.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 火车
 *
 */
public class Train implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances readable across compatible class changes.
	 * Changing it makes data serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1775039774899533269L;

	private Long id;
	
	/**
	 * 车次ID
	 */
	private String trainOpp;
	
	/**
	 * 到达时间
	 */
	private String arrived_time;
	
	/**
	 * 结束站
	 */
	private String end_station;
	
	/**
	 * 起始站
	 */
	private String start_station;
	
	/**
	 * 开车时间
	 */
	private String leave_time;
	
	/**
	 * 里程
	 */
	private String milage;
	
	/**
	 * Type name of the service, stored as text like the other fields.
	 */
	private String train_typename;
	
	public String getArrived_time() {
		return arrived_time;
	}

	public void setArrived_time(String arrived_time) {
		this.arrived_time = arrived_time;
	}

	public String getEnd_station() {
		return end_station;
	}

	public void setEnd_station(String end_station) {
		this.end_station = end_station;
	}

	public String getStart_station() {
		return start_station;
	}

	public void setStart_station(String start_station) {
		this.start_station = start_station;
	}

	public String getTrainOpp() {
		return trainOpp;
	}

	public void setTrainOpp(String trainOpp) {
		this.trainOpp = trainOpp;
	}

	public String getLeave_time() {
		return leave_time;
	}

	public void setLeave_time(String leave_time) {
		this.leave_time = leave_time;
	}

	public String getMilage() {
		return milage;
	}

	public void setMilage(String milage) {
		this.milage = milage;
	}

	public String getTrain_typename() {
		return train_typename;
	}

	public void setTrain_typename(String train_typename) {
		this.train_typename = train_typename;
	}
}
