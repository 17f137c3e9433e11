/*
 * Carries one travel note: its author, the route it belongs to, which day of the trip it was
 * added, its text, and its ordering, publish and hot flags, on top of whatever BaseBean supplies.
 * The accessors only read or write their field, so every value may be null.
 */
package com.ixvelor.android.LeziyouNew.domain;

import cn.net.torsalix.android.api.domain.BaseBean;

/**
 * 游记列表
 */
public class TravelNote extends BaseBean {
	private Long memberId;//用户id
	private Long travelLineId; //travelDetailId对应关系
	private String title;//游记标题
	private String des;//游记描述
	private Integer dayId;//第几天添加的游记
	private String pubDate;//游记添加日期
	private Integer orderId; // 排序号
	/**
	 * isPub and isHot are Integers rather than booleans, so any number is accepted; nothing here
	 * maps a value to yes or no.
	 */
	private Integer isPub; // 是否发布
	private Integer isHot; //是否热门
	public Long getMemberId() {
		return memberId;
	}
	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}
	public Long getTravelLineId() {
		return travelLineId;
	}
	public void setTravelLineId(Long travelLineId) {
		this.travelLineId = travelLineId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public Integer getDayId() {
		return dayId;
	}
	public void setDayId(Integer dayId) {
		this.dayId = dayId;
	}
	public String getPubDate() {
		return pubDate;
	}
	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}
	public Integer getOrderId() {
		return orderId;
	}
	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}
	public Integer getIsPub() {
		return isPub;
	}
	public void setIsPub(Integer isPub) {
		this.isPub = isPub;
	}
	public Integer getIsHot() {
		return isHot;
	}
	public void setIsHot(Integer isHot) {
		this.isHot = isHot;
	}
}
