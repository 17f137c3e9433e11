/*
 * Holds one train between two stations as four strings: trainOpp, the train type name and the
 * leave and arrive times. The accessors keep the underscored field names, such as getLeave_time.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 站到站的车次
 */
public class CheZhan implements Serializable {

	private static final long serialVersionUID = 1L;
	private String trainOpp;
	private String train_typename;
	/**
	 * Times are plain text, so nothing checks that leave_time comes before arrived_time.
	 */
	private String leave_time;
	private String arrived_time;

	public String getTrainOpp() {
		return trainOpp;
	}

	public void setTrainOpp(String trainOpp) {
		this.trainOpp = trainOpp;
	}

	public String getTrain_typename() {
		return train_typename;
	}

	public void setTrain_typename(String train_typename) {
		this.train_typename = train_typename;
	}

	public String getLeave_time() {
		return leave_time;
	}

	public void setLeave_time(String leave_time) {
		this.leave_time = leave_time;
	}

	public String getArrived_time() {
		return arrived_time;
	}

	public void setArrived_time(String arrived_time) {
		this.arrived_time = arrived_time;
	}
}
