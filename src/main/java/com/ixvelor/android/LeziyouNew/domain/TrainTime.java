/*
 * Serializable record of one train trip that keeps its start and end stations separate from the
 * whole-route (全程) first and last stations. It also holds times, running time, distance, type and
 * number. Every value is a string passed through its accessors unchanged. toString yields only the
 * trains field, so displaying an instance shows just that value.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

public class TrainTime implements Serializable{

	/**
	 * A fixed version of 1 ties deserialization to this value; changing it makes instances
	 * serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 车次
	 */
	private String trainTimeName;
	
	
	/**
	 * 运行时间
	 */
	private String taketime;
	
	
	/**
	 * 里程
	 */
	private String distance;
	
	/**
	 * 车型
	 */
	private String trainTypeName;
	
	/**
	 * 始发站。
	 */
	private String startStation;
	
	
	/**
	 * 全程始发站。
	 */
	private String totalStartStation;
	/**
	 * 始发站出发时间
	 */
	private String startTime;
	
	
	/**
	 * 到达车站 
	 */
	private String endStation;
	
	/**
	 * 全程到达车站
	 */
	private String totalendStation;
	
	/**
	 * 终点站达时间
	 */
	private String arriveTime;
	
	/**
	 * 途径车站（车次）
	 */
	private String trains;
	
	
	/**
	 * Returns the trains field alone, with no other field taking part. For example, trains "G1"
	 * with trainTimeName "X" prints as "G1".
	 */
	@Override
	public String toString(){
		return this.trains;
	}
	/**
	 * 车次
	 * @return
	 */
	public String getTrains() {
		return trains;
	}
	
	/**
	 * 车次
	 * @param trains
	 */
	public void setTrains(String trains) {
		this.trains = trains;
	}
	
	/**
	 * Running time and distance stay raw strings; any units or format come from whatever sets
	 * them.
	 */
	public String getTaketime() {
		return taketime;
	}
	public void setTaketime(String taketime) {
		this.taketime = taketime;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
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
	 * The whole-route endpoints are set independently of startStation and endStation, and nothing
	 * here keeps the two pairs consistent.
	 */
	public String getTotalStartStation() {
		return totalStartStation;
	}
	public void setTotalStartStation(String totalStartStation) {
		this.totalStartStation = totalStartStation;
	}
	public String getTotalendStation() {
		return totalendStation;
	}
	public void setTotalendStation(String totalendStation) {
		this.totalendStation = totalendStation;
	}
}
