package com.ixvelor.android.LeziyouNew.domain;

/**经过车站
 */
public class TrainStation {
	
	/**车站的名称*/
	private String trainStationName;
	
	/**到达时间*/
	private String arriveTime;
	
	/**停留的时间*/
	private String startTime;
	
	/**要用到的时间*/
	private String takehours;
	
	/**走的里程*/
	private String mileage;
	
	/**车站的名称的拼音*/
	private String trainStationPinyin;
	
	/**车站简介的*/
	private String trainStationUrl;

	/**
	 * Returns only trainStationName, so two stations with the same name print alike, and a station
	 * with no name gives null.
	 */
	@Override
	public String toString(){
		return trainStationName;
	}
	
	/**
	 * 车站的名称
	 * @return
	 */
	public String getTrainStationName() {
		// None of these accessors copy, trim or check values; times, takehours and mileage stay as
		// the strings they were set with.
		return trainStationName;
	}
	
	/**
	 * 车站的名称
	 * @param trainStationName
	 */
	public void setTrainStationName(String trainStationName) {
		this.trainStationName = trainStationName;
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
	 * 停留的时间
	 * @return
	 */
	public String getStartTime() {
		return startTime;
	}
	
	/**
	 * 停留的时间
	 * @param startTime
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	/**
	 * 时间
	 * @return
	 */
	public String getTakehours() {
		return takehours;
	}
	
	/**
	 * 时间
	 * @param takehours
	 */
	public void setTakehours(String takehours) {
		this.takehours = takehours;
	}
	
	/**
	 * 里程
	 * @return
	 */
	public String getMileage() {
		return mileage;
	}
	
	/**
	 * 里程
	 * @param mileage
	 */
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	
	/**
	 * 车站名的拼音
	 * @return
	 */
	public String getTrainStationPinyin() {
		return trainStationPinyin;
	}
	
	/**
	 * 车站名的拼音
	 * @param trainStationPinyin
	 */
	public void setTrainStationPinyin(String trainStationPinyin) {
		this.trainStationPinyin = trainStationPinyin;
	}
	
	/**
	 * 车站简介地址
	 * @param trainStationUrl
	 */
	public void setTrainStationUrl(String trainStationUrl) {
		this.trainStationUrl = trainStationUrl;
	}
	
	/**
	 * 车站简介地址
	 * @return
	 */
	public String getTrainStationUrl() {
		return trainStationUrl;
	}
	
}
