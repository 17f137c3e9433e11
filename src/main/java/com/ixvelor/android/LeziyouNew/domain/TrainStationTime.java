package com.ixvelor.android.LeziyouNew.domain;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * One train's timetable as seen from a station it passes: start, pass and end stations each with
 * their times, plus trainTimeName, trainTypeName and trains. Every value is a raw string. Nothing
 * here parses times or checks that arrival at the pass station comes before departure.
 */
public class TrainStationTime {

	/**
	 * 车次
	 */
	private String trainTimeName;
	
	/**
	 * 车型
	 */
	private String trainTypeName;
	
	/**
	 * 始发站。
	 */
	private String startStation;
	
	/**
	 * 出发时间
	 */
	private String startTime;
	
	/**
	 * 途径车站
	 */
	private String passStation;
	
	/**
	 * 途径车站到达时间
	 */
	private String passStationArriveTime;
	
	/**
	 * 途径车站出发时间
	 */
	private String passStationStartTime;
	
	/**
	 * 到达车站 
	 */
	private String endStation;
	
	/**
	 * 到达时间
	 */
	private String arriveTime;
	
	/**
	 * 途径车站（车次）
	 */
	private String trains;
	

	@Override
	public String toString(){
		// Builds the text by reflection over all fields, one per line, so a field added later
		// shows up with no edit here. Static and transient fields are left out, and unset values
		// print as <null>.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
	
	/**
	 * 车次名称
	 * @return
	 */
	public String getTrainTimeName() {
		return trainTimeName;
	}
	
	/**
	 * 车次名称
	 * @param trainTimeName
	 */
	public void setTrainTimeName(String trainTimeName) {
		this.trainTimeName = trainTimeName;
	}
	
	/**
	 * 车次型号
	 * @return
	 */
	public String getTrainTypeName() {
		return trainTypeName;
	}
	
	/**
	 * 车次型号
	 * @param trainTypeName
	 */
	public void setTrainTypeName(String trainTypeName) {
		this.trainTypeName = trainTypeName;
	}
	
	/**
	 * 开始车站
	 * @return
	 */
	public String getStartStation() {
		return startStation;
	}
	
	/**
	 * 开始车站
	 * @param startStation
	 */
	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}
	
	/**
	 * 开始的时间
	 * @return
	 */
	public String getStartTime() {
		return startTime;
	}
	
	/**
	 * 开始的时间
	 * @param startTime
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	/**
	 * 途径车站
	 * @return
	 */
	public String getPassStation() {
		return passStation;
	}
	
	/**
	 * 途径车站
	 * @param passStation
	 */
	public void setPassStation(String passStation) {
		this.passStation = passStation;
	}
	
	/**
	 * 途径车站到达时间
	 * @return
	 */
	public String getPassStationArriveTime() {
		return passStationArriveTime;
	}
	
	/**
	 * 途径车站到达时间
	 * @param passStationArriveTime
	 */
	public void setPassStationArriveTime(String passStationArriveTime) {
		this.passStationArriveTime = passStationArriveTime;
	}
	
	/**
	 * 途径车站出发时间
	 * @return
	 */
	public String getPassStationStartTime() {
		return passStationStartTime;
	}
	
	/**
	 * 途径车站出发时间
	 * @param passStationStartTime
	 */
	public void setPassStationStartTime(String passStationStartTime) {
		this.passStationStartTime = passStationStartTime;
	}
	
	/**
	 * 到达车站
	 * @return
	 */
	public String getEndStation() {
		return endStation;
	}
	
	/**
	 * 到达车站
	 * @param endStation
	 */
	public void setEndStation(String endStation) {
		this.endStation = endStation;
	}
	
	/**
	 * 到达时间
	 * @return
	 */
	public String getArriveTime() {
		return arriveTime;
	}
	
	/**
	 * 到达时间
	 * @param arriveTime
	 */
	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}
	
	/**
	 * 途径车站（车次）
	 * @return
	 */
	public String getTrains() {
		return trains;
	}
	
	/**
	 * 途径车站（车次）
	 * @param trains
	 */
	public void setTrains(String trains) {
		this.trains = trains;
	}
}
